package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/** Stand-in for androidx.fragment's FragmentTransaction: replace or add fragments, then commit. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** The callers replace into an empty container, so the fragment is just added to it. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        fragment.containerId = containerViewId;
        fragments.add(fragment);
        return this;
    }

    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        // The tag is ignored.
        fragment.container = container;
        fragments.add(fragment);
        return this;
    }

    /** Runs on the main thread soon, or when the activity starts. */
    public int commit() {
        manager.enqueue(fragments);
        // Always 0, where androidx returns a negative number for a transaction not added to the
        // back stack.
        return 0;
    }
}
