package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout: a row of tabs with titles; a tap selects a tab, and
 * listeners hear of selection (a), unselection (b) and reselection (c).
 */
public class TabLayout extends LinearLayout {
    private final ArrayList<i_2> tabs = new ArrayList<>();
    private final ArrayList<f_2> listeners = new ArrayList<>();
    private i_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** addOnTabSelectedListener */
    public void h(f_2 listener) {
        listeners.add(listener);
    }

    i_2 newTab() {
        return new i_2(this);
    }

    void addTab(i_2 tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) selectTab(tab);
    }

    i_2 getTabAt(int index) {
        return tabs.get(index);
    }

    int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    void selectTab(i_2 tab) {
        if (tab == selected) {
            for (f_2 l : new ArrayList<>(listeners)) l.c(tab);
            return;
        }
        i_2 old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (f_2 l : new ArrayList<>(listeners)) l.b(old);
        }
        tab.view.setSelected(true);
        for (f_2 l : new ArrayList<>(listeners)) l.a(tab);
    }

    /** OnTabSelectedListener: a = selected, b = unselected, c = reselected. */
    public interface f_2 {
        void a(i_2 tab);

        void b(i_2 tab);

        void c(i_2 tab);
    }

    /** Tab: D = setText, k = getPosition. */
    public static class i_2 {
        final TextView view;
        int position = -1;

        i_2(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public i_2 D(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int k() {
            return position;
        }
    }
}
