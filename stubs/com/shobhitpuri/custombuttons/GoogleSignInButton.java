/*
 * A plain Button here, without the library's Google logo styling.
 */
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the custombuttons GoogleSignInButton: a button labelled for Google sign-in unless the layout gives a label. */
public class GoogleSignInButton extends Button {
    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("Sign in with Google");
    }
}
