package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment's FragmentManager: holds the added fragments of one activity,
 * runs committed transactions on the main thread and keeps each fragment at the activity's state.
 */
public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** beginTransaction */
    public FragmentTransaction u() {
        return new FragmentTransaction(this);
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    void executePendingTransactions() {
        while (!pending.isEmpty()) pending.remove(0).run();
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) fragment.moveTo(newState);
    }

    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        bundle.putString(key, fragment.getClass().getName());
    }

    /** The added fragment of the class stored under key, or a new one of that class after recreation. */
    public Fragment getFragment(Bundle bundle, String key) {
        String name = bundle.getString(key);
        if (name == null) return null;
        for (Fragment fragment : added) {
            if (fragment.getClass().getName().equals(name)) return fragment;
        }
        try {
            return (Fragment) Class.forName(name, true, host.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Fragment no longer exists for key " + key + ": " + name, e);
        }
    }
}
