package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat: setOnApplyWindowInsetsListener over the platform view's. */
public class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // A null listener is wrapped rather than cleared, unlike ViewCompat, which removes the
        // listener.
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).insets);
    }
}
