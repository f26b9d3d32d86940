package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import f.c0_2;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher: the last added enabled callback whose
 * owner is started takes a back press; with none, the activity's own back handling runs.
 */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<Object[]> callbacks = new ArrayList<>();

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** addCallback(owner, callback); dropped when the owner is destroyed. */
    public void i(LifecycleOwner owner, c0_2 callback) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Object[] entry = {owner, callback};
        callbacks.add(entry);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(entry);
        });
    }

    public void onBackPressed() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            LifecycleOwner owner = (LifecycleOwner) callbacks.get(n)[0];
            c0_2 callback = (c0_2) callbacks.get(n)[1];
            if (callback.isEnabled() && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
