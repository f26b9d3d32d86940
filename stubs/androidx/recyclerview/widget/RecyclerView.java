package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for androidx.recyclerview's RecyclerView: a vertical list that holds one bound view
 * holder per adapter item, each at its full height (a match_parent item fills the list), scrolled
 * to a position on request. As in the real one, setting the adapter or a notify only asks for a
 * layout; the rows are made and bound when the list is laid out (which a list that is no longer
 * on screen never is), keeping a position's holder while its view type stays the same.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            stale = true;
            requestLayout();
        }
    };
    private Adapter adapter;
    private boolean stale;
    private int contentHeight;
    private int scrollTarget = NO_POSITION;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The layout manager is ignored: rows always stack vertically, and a list without one still
     * lays out, unlike androidx, which then skips layout.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    /**
     * Only a DividerItemDecoration with a drawable has an effect here, as a LinearLayout divider;
     * other decorations are dropped.
     */
    public void addItemDecoration(ItemDecoration decor) {
        if (decor instanceof DividerItemDecoration && ((DividerItemDecoration) decor).divider != null) {
            setDividerDrawable(((DividerItemDecoration) decor).divider);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(observer);
            while (!holders.isEmpty()) recycle(holders.remove(holders.size() - 1));
        }
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Puts the item's top at the list's top, clamped to the content; androidx's
     * LinearLayoutManager scrolls only as far as needed to show it.
     */
    public void scrollToPosition(int position) {
        scrollTarget = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) bindAll();
        int mode = MeasureSpec.getMode(heightSpec), size = MeasureSpec.getSize(heightSpec);
        int width = 0, total = getPaddingTop() + getPaddingBottom(), shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int vertical = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
            int horizontal = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
            int childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, size - vertical), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthSpec, horizontal, lp.width), childHeightSpec);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + horizontal);
            shown++;
        }
        if (getDividerDrawable() != null && shown > 1) total += (shown - 1) * getDividerDrawable().getIntrinsicHeight();
        contentHeight = total;
        setMeasuredDimension(resolveSize(width, widthSpec),
                mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(size, total) : total);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyScroll();
    }

    private void applyScroll() {
        int y = getScrollY();
        if (scrollTarget >= 0 && scrollTarget < holders.size()) y = holders.get(scrollTarget).itemView.getTop() - getPaddingTop();
        scrollTarget = NO_POSITION;
        scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        stale = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) recycle(holder);
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                if (position < holders.size()) holders.set(position, holder);
                else holders.add(holder);
                addView(holder.itemView, position);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
        while (holders.size() > count) recycle(holders.remove(holders.size() - 1));
    }

    @SuppressWarnings("unchecked")
    private void recycle(ViewHolder holder) {
        removeView(holder.itemView);
        holder.position = NO_POSITION;
        adapter.onViewRecycled(holder);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        /**
         * Rebinds every item, as a full data change.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        /**
         * A null itemView is not rejected, unlike androidx, which throws IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
    }
}
