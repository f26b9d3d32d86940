package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for androidx.recyclerview's LinearLayoutManager: items in one vertical column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /**
     * Always VERTICAL, whatever androidx's manager would be set to.
     */
    public int getOrientation() {
        return LinearLayout.VERTICAL;
    }
}
