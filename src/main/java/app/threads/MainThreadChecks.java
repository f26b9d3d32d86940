/*
 * Checks whether the current thread is the Android main thread before an RxJava observer is used,
 * and on failure reports the error through that observer.
 */
package app.threads;

import android.os.Looper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposables;

import androidx.annotation.RestrictTo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MainThreadChecks {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final boolean checkMainThread(@NotNull Observer<?> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // A thread with no looper gets null here, which never equals the main looper, so it counts
        // as off the main thread.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // onSubscribe is called before onError because an RxJava observer must receive a
            // disposable before any other event.
            observer.onSubscribe(Disposables.empty());
            Thread thread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
            String message = "Expected to be called on the main thread but was " + thread.getName();
            observer.onError(new IllegalStateException(message));
            return false;
        } else {
            return true;
        }
    }

}
