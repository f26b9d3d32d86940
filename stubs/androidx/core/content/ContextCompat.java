package androidx.core.content;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Executor;

/** Stand-in for androidx.core's ContextCompat: the platform calls behind it. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** Runs each task on the context's main thread. */
    public static Executor getMainExecutor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
