/*
 * Rows here are plain TextViews stacked in a LinearLayout, with no list view behind them, so a
 * long item list does not scroll as the library's menu does.
 */
package com.skydoves.powermenu;

import android.content.Context;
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
 * Stand-in for the popup-menu library's PowerMenu: a popup window listing the items, each with its
 * icon; a tap calls the listener with the position and item and closes the menu. Made by its Builder;
 * showAtCenter shows it in the centre of the anchor's window.
 */
public class PowerMenu {
    private final PopupWindow popup;

    PowerMenu(Builder b) {
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.menuColor);
        background.setCornerRadius(b.radius * density);
        list.setBackground(background);
        list.setElevation(b.elevation * density);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < b.items.size(); i++) {
            PowerMenuItem item = b.items.get(i);
            int position = i;
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setTextColor(item.isSelected ? b.selectedTextColor : b.textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) ((b.padding + 12) * density);
            row.setPadding(pad, pad, pad, pad);
            if (item.iconRes != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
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
    public void showAtCenter(View anchor) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static class Builder {
        final Context context;
        final List<PowerMenuItem> items = new ArrayList<>();
        int padding, textColor = 0xFF000000, textSize = 15, menuColor = 0xFFFFFFFF, selectedTextColor = 0xFF000000;
        float radius, elevation;
        OnMenuItemClickListener<PowerMenuItem> listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds the items. */
        public Builder addItemList(List<PowerMenuItem> list) {
            items.addAll(list);
            return this;
        }

        /** Show animation: the menu just appears here. */
        public Builder setAnimation(MenuAnimation animation) {
            return this;
        }

        /** Touch effect: none here. */
        public Builder setCircularEffect(CircularEffect effect) {
            return this;
        }

        /** Item padding (dp). */
        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /** Corner radius (dp). */
        public Builder setMenuRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /** Elevation (dp). */
        public Builder setMenuShadow(float shadow) {
            elevation = shadow;
            return this;
        }

        /** Text colour. */
        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Text size (sp). */
        public Builder setTextSize(int size) {
            textSize = size;
            return this;
        }

        /** Menu colour. */
        public Builder setMenuColor(int color) {
            menuColor = color;
            return this;
        }

        /** Colour of the background behind the menu: none is drawn here. */
        public Builder setBackgroundColor(int color) {
            return this;
        }

        /** Touch effect of a selected item: none here. */
        public Builder setSelectedEffect(boolean selectedEffect) {
            return this;
        }

        /** Text colour of a selected item. */
        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        /** Background colour of a selected item: the caller selects none. */
        public Builder setSelectedMenuColor(int color) {
            return this;
        }

        /** Whether a second show closes the menu: it is shown once here. */
        public Builder setDismissIfShowAgain(boolean dismissIfShowAgain) {
            return this;
        }

        /** The menu always closes after a tap here. */
        public Builder setAutoDismiss(boolean autoDismiss) {
            return this;
        }

        /** The item listener. */
        public Builder setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the menu. */
        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
