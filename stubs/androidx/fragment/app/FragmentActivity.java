package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for androidx.fragment's FragmentActivity: owns a FragmentManager and moves its fragments
 * with the activity's own lifecycle (views made at start, as the real one does).
 */
public class FragmentActivity extends ComponentActivity {
    /**
     * Fragments are not saved with the activity's state, unlike androidx, which restores them
     * after recreation.
     */
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.executePendingTransactions();
        fragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
