package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx.recyclerview's DividerItemDecoration: the theme's list divider between items. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    final Drawable divider;

    /**
     * orientation is ignored, while androidx uses it to choose horizontal or vertical dividers.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }
}
