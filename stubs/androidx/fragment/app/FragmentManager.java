package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentManager: holds the added fragments of one activity,
 * runs committed transactions on the main thread and keeps each fragment at the activity's state.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Fragment> pending = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void enqueue(List<Fragment> fragments) {
        pending.addAll(fragments);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    void executePendingTransactions() {
        while (!pending.isEmpty()) {
            Fragment fragment = pending.remove(0);
            fragment.host = host;
            added.add(fragment);
            fragment.moveTo(state);
        }
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) fragment.moveTo(newState);
    }

    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        // Stores only the class name, not the fragment's state or identity as androidx does.
        bundle.putString(key, fragment.getClass().getName());
    }

    /** After recreation: a new fragment of the class stored under key. */
    public Fragment getFragment(Bundle bundle, String key) {
        String name = bundle.getString(key);
        if (name == null) return null;
        try {
            // A fresh instance from the no-argument constructor, without the old fragment's
            // arguments or state, where androidx returns the restored fragment itself.
            return (Fragment) Class.forName(name, true, host.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Fragment no longer exists for key " + key + ": " + name, e);
        }
    }
}
