package mg;

import android.view.View;

/** Stand-in for Material's resource table (obfuscated as written): h_2.r2 is the snackbar's text view id. */
public final class a_2 {
    private a_2() {
    }

    public static final class h_2 {
        public static final int r2 = View.generateViewId();

        private h_2() {
        }
    }
}
