package f2;

import android.graphics.Insets;
import android.view.WindowInsets;

import l1.f0_2;

/**
 * Stand-in for androidx.core's WindowInsetsCompat (obfuscated as written) over the platform
 * WindowInsets: f = getInsets(type mask); m_2.i() = the system bars' type mask.
 */
public class p3_2 {
    final WindowInsets insets;

    p3_2(WindowInsets insets) {
        this.insets = insets;
    }

    public f0_2 f(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new f0_2(i.top, i.bottom);
    }

    public static final class m_2 {
        public static int i() {
            return WindowInsets.Type.systemBars();
        }
    }
}
