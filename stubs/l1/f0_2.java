package l1;

/** Stand-in for androidx.core's Insets (obfuscated as written): b = top, d = bottom (the callers read no others). */
public final class f0_2 {
    public final int b, d;

    public f0_2(int top, int bottom) {
        b = top;
        d = bottom;
    }
}
