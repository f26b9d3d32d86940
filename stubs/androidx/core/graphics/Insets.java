package androidx.core.graphics;

/** Stand-in for androidx.core's Insets: the top and bottom insets (the callers read no others). */
public final class Insets {
    public final int top, bottom;

    /**
     * Public and two-sided here, unlike androidx Insets, which has four sides and is made with
     * Insets.of.
     */
    public Insets(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
