package com.sylavio.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the emoji view library's AXEmojiTextView: a text view (emoji shown as the platform draws them). */
public class AXEmojiTextView extends TextView {
    public AXEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
