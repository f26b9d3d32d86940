package com.google.android.material;

import android.view.View;

/** Stand-in for Material's resource table: id.snackbar_text is the snackbar's text view id. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int snackbar_text = View.generateViewId();

        private id() {
        }
    }
}
