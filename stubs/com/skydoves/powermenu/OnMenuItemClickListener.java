package com.skydoves.powermenu;

/** Stand-in for the popup-menu library's OnMenuItemClickListener: told the tapped item and its position. */
public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
