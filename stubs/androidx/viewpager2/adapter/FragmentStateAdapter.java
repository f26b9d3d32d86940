package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * Stand-in for androidx.viewpager2's FragmentStateAdapter: each page is a container into which the
 * fragment that createFragment(position) makes is added through the activity's fragment manager,
 * once per position.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final HashSet<Integer> bound = new HashSet<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(page);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        // Each position's fragment is added once and never removed, with no state saved; the
        // library removes a page's fragment, saving its state, when that page is recycled.
        if (bound.add(position)) fragmentManager.beginTransaction().add((ViewGroup) holder.itemView, createFragment(position), "f" + position).commit();
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(View page) {
            super(page);
        }
    }
}
