package tn;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the popup-menu library's menu (obfuscated as written): a popup window listing the
 * items, each with its icon; a tap calls the listener with the position and item and closes the
 * menu. Built by a_2 (setters as named by the caller, n = build); e1 shows it over an anchor's centre.
 */
public class j0_2 {
    private final PopupWindow popup;

    j0_2(a_2 b) {
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.menuColor);
        background.setCornerRadius(b.radius * density);
        list.setBackground(background);
        list.setElevation(b.elevation * density);
        if (b.divider != 0) {
            list.setDividerDrawable(new ColorDrawable(b.divider) {
                @Override
                public int getIntrinsicHeight() {
                    return 1;
                }
            });
            list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < b.items.size(); i++) {
            k0_2 item = b.items.get(i);
            int position = i;
            TextView row = new TextView(context);
            row.setText(item.a);
            row.setTextColor(item.b ? b.selectedTextColor : b.textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) ((b.padding + 12) * density);
            row.setPadding(pad, pad, pad, pad);
            if (item.c != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.c, 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            row.setOnClickListener(v -> {
                if (b.listener != null) b.listener.onItemClick(position, item);
                popup.dismiss();
            });
            list.addView(row);
        }
    }

    /** Shows the menu centred over the anchor's window. */
    public void e1(View anchor) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position, k0_2 item);
    }

    public static class a_2 {
        final Context context;
        final List<k0_2> items = new ArrayList<>();
        int padding, textColor = 0xFF000000, textSize = 15, menuColor = 0xFFFFFFFF, selectedTextColor = 0xFF000000, divider;
        float radius, elevation;
        OnMenuItemClickListener listener;

        public a_2(Context context) {
            this.context = context;
        }

        /** Adds the items. */
        public a_2 m(List<k0_2> list) {
            items.addAll(list);
            return this;
        }

        /** Show animation: the menu just appears here. */
        public a_2 o(c0_2 animation) {
            return this;
        }

        /** Touch effect: none here. */
        public a_2 v(x_2 effect) {
            return this;
        }

        /** Item padding (dp). */
        public a_2 f0(int padding) {
            this.padding = padding;
            return this;
        }

        /** Corner radius (dp). */
        public a_2 O(float radius) {
            this.radius = radius;
            return this;
        }

        /** Elevation (dp). */
        public a_2 P(float shadow) {
            elevation = shadow;
            return this;
        }

        /** Text colour. */
        public a_2 h0(int color) {
            textColor = color;
            return this;
        }

        /** Text size (sp). */
        public a_2 g0(int size) {
            textSize = size;
            return this;
        }

        /** Menu colour. */
        public a_2 Z(int color) {
            menuColor = color;
            return this;
        }

        /** A second colour the caller sets: no effect here. */
        public a_2 M(int color) {
            return this;
        }

        /** A flag the caller sets: no effect here. */
        public a_2 W(boolean show) {
            return this;
        }

        /** Text colour of a selected item. */
        public a_2 d0(int color) {
            selectedTextColor = color;
            return this;
        }

        /** Divider colour. */
        public a_2 X(int color) {
            divider = color;
            return this;
        }

        /** A flag the caller sets: no effect here (the menu always closes after a tap). */
        public a_2 w(boolean autoDismiss) {
            return this;
        }

        /** A flag the caller sets: no effect here. */
        public a_2 q(boolean material) {
            return this;
        }

        /** The item listener. */
        public a_2 S(OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the menu. */
        public j0_2 n() {
            return new j0_2(this);
        }
    }
}
