package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Stand-in for androidx.core's MenuProvider: adds items to a host's menu and handles their selection. */
public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    /**
     * The stub lacks androidx's default onPrepareMenu and onMenuClosed.
     */
    boolean onMenuItemSelected(MenuItem menuItem);
}
