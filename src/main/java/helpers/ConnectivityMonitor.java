/*
 * Keeps one connectivity state per application and notifies observers when the network changes.
 * The constructor reads the starting state and registers a network callback whose events are
 * posted to the main looper. As a result, update, the fields it writes and the observer calls all
 * run on the main thread. update re-reads the active network, records whether the state flipped
 * and sends a fresh event to each observer. observe ties each observer's removal to the
 * destruction of its screen.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the device's network and tells its observers, on the main thread, each time the
 * connection comes or goes. An observer is dropped when its owner is destroyed.
 */
public final class ConnectivityMonitor {

    public interface Observer {
        void onChanged(ConnectivityEvent event);
    }

    /**
     * Replaced whenever getInstance sees a different application context.
     */
    private static ConnectivityMonitor instance;

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Observer> observers = new ArrayList<>();
    private boolean connected;
    private boolean changed;

    private ConnectivityMonitor(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = readConnected();
        // A default request matches any network, so gaining or losing any one of them triggers
        // update.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        mainHandler.post(ConnectivityMonitor.this::update);
                    }

                    @Override
                    public void onLost(Network network) {
                        mainHandler.post(ConnectivityMonitor.this::update);
                    }
                });
    }

    /** One monitor per application (a new process, or a new test's application, gets its own). */
    public static synchronized ConnectivityMonitor getInstance(Context context) {
        // Comparing against the application context lets every screen's context reach the same
        // instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectivityMonitor(context.getApplicationContext());
        }
        return instance;
    }

    private boolean readConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    private void update() {
        boolean now = readConnected();
        // For example, if the device is connected and a second network appears, now stays true, so
        // changed is false, yet observers are still called.
        changed = now != connected;
        connected = now;
        ConnectivityEvent event = new ConnectivityEvent();
        // A copy is walked so that an observer can add or remove observers during its call without
        // breaking the loop.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(event);
        }
    }

    /**
     * The screen must be a LifecycleOwner (the app's screens are): its observer goes with it.
     */
    public void observe(Activity owner, Observer observer) {
        observers.add(observer);
        ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removal on destroy keeps finished screens from being called.
                observers.remove(observer);
            }
        });
    }

    /**
     * Reflects the last update run on the main thread, or the state read at creation.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * True when the latest network event turned the connection on or off.
     */
    public boolean hasConnectionChanged() {
        return changed;
    }
}
