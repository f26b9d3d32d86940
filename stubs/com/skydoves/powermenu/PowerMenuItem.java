package com.skydoves.powermenu;

/** Stand-in for the popup-menu library's PowerMenuItem: a title, whether it is selected, an icon resource. */
public class PowerMenuItem {
    public CharSequence title;
    public boolean isSelected;
    public int iconRes;

    public PowerMenuItem(CharSequence title, boolean isSelected, int iconRes) {
        this.title = title;
        this.isSelected = isSelected;
        this.iconRes = iconRes;
    }
}
