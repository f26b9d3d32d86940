package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher: the last added enabled callback takes a
 * back press; with none, the activity's own back handling runs.
 */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** The callback is dropped when the owner is destroyed. */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(callback);
        });
    }

    public void onBackPressed() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            if (callbacks.get(n).isEnabled()) {
                callbacks.get(n).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
