package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx LocalBroadcastManager: broadcasts inside the app, delivered on the main looper to
 * each receiver registered with a filter that has the intent's action.
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(r -> r[0] == receiver);
    }

    /**
     * Returns nothing, where androidx reports whether any receiver matched.
     */
    public synchronized void sendBroadcast(Intent intent) {
        for (Object[] r : receivers) {
            // Only the action is matched; androidx also matches the filter's data, type and
            // categories.
            if (((IntentFilter) r[1]).matchAction(intent.getAction())) {
                BroadcastReceiver receiver = (BroadcastReceiver) r[0];
                mainHandler.post(() -> {
                    synchronized (this) {
                        if (!receivers.contains(r)) {
                            return;
                        }
                    }
                    receiver.onReceive(appContext, intent);
                });
            }
        }
    }
}
