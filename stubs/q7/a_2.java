package q7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * Stand-in for androidx.viewpager2's FragmentStateAdapter (obfuscated as written): each page is a
 * container into which the fragment that h(position) makes is added through the activity's
 * fragment manager, once per position.
 */
public abstract class a_2 extends RecyclerView.Adapter<a_2.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final HashSet<Integer> bound = new HashSet<>();

    public a_2(FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /** createFragment */
    public abstract Fragment h(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(page);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        if (bound.add(position)) fragmentManager.beginTransaction().add((ViewGroup) holder.itemView, h(position), "f" + position).commit();
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(View page) {
            super(page);
        }
    }
}
