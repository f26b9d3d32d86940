package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/** Stand-in for androidx.fragment's FragmentTransaction: replace or add fragments, then commit. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace: the fragments in that container leave, this one comes in. */
    public FragmentTransaction y(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, null, fragment});
        return this;
    }

    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        ops.add(new Object[]{0, container, fragment});
        return this;
    }

    /** commit: runs on the main thread soon, or when the activity starts. */
    public int m() {
        manager.enqueue(this);
        return 0;
    }

    void run() {
        for (Object[] op : ops) {
            int containerId = (Integer) op[0];
            Fragment fragment = (Fragment) op[2];
            if (containerId != 0) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old != fragment && old.containerId == containerId) {
                        old.moveTo(Fragment.INITIALIZING);
                        manager.added.remove(old);
                    }
                }
            }
            if (manager.added.contains(fragment)) continue;
            fragment.containerId = containerId;
            fragment.container = (ViewGroup) op[1];
            fragment.host = manager.host;
            manager.added.add(fragment);
            fragment.moveTo(manager.state);
        }
    }
}
