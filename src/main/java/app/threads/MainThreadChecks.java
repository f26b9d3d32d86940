package app.threads;

import android.os.Looper;

import eo.i0_2;

import jo.d_2;

import k.c1_2;

import oq.k0_2;

import org.jetbrains.annotations.NotNull;

public final class MainThreadChecks {

    @c1_2(c1_2.a_2.LIBRARY_GROUP)
    public static final boolean checkMainThread(@NotNull i0_2<?> observer) {
        k0_2.q(observer, "observer");
        // Compares loopers, so any thread without the main looper fails, including one with no
        // looper at all.
        if (!k0_2.g(Looper.myLooper(), Looper.getMainLooper())) {
            observer.f(d_2.b());
            Thread thread = Thread.currentThread();
            k0_2.h(thread, "Thread.currentThread()");
            String message = "Expected to be called on the main thread but was " + thread.getName();
            // Reports the failure through the observer instead of throwing, so callers must stop
            // when false comes back.
            observer.onError(new IllegalStateException(message));
            return false;
        } else {
            return true;
        }
    }

}
