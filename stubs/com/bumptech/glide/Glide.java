package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry point: with(context) gives the loader of that context. */
public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
