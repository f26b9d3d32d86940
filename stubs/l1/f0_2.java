package l1;

/** Stand-in for androidx.core's Insets (obfuscated as written): a = left, b = top, c = right, d = bottom. */
public final class f0_2 {
    public final int a, b, c, d;

    public f0_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
