package tn;

/** Stand-in for the popup-menu library's item (obfuscated as written): a = title, b = selected, c = icon resource. */
public class k0_2 {
    public CharSequence a;
    public boolean b;
    public int c;

    public k0_2(CharSequence title, boolean isSelected, int iconRes) {
        a = title;
        b = isSelected;
        c = iconRes;
    }
}
