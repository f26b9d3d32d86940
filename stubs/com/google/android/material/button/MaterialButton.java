package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Stand-in for Material's MaterialButton: a button. */
public class MaterialButton extends AppCompatButton {
    /**
     * Unlike the library's MaterialButton, it applies no Material styling.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
