package f2;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat (obfuscated as written): j2 = setOnApplyWindowInsetsListener. */
public class y1_2 {
    public static void j2(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new p3_2(insets)).insets);
    }

    public interface OnApplyWindowInsetsListener {
        p3_2 onApplyWindowInsets(View view, p3_2 insets);
    }
}
