package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Stand-in for androidx.core's WindowInsetsCompat over the platform WindowInsets. */
public class WindowInsetsCompat {
    final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * Calls the platform's API 30 getInsets directly, while the library also serves older
     * releases.
     */
    public Insets getInsets(int typeMask) {
        android.graphics.Insets i = insets.getInsets(typeMask);
        return new Insets(i.top, i.bottom);
    }

    public static final class Type {
        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
