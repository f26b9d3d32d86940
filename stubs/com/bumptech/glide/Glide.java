package com.bumptech.glide;

import android.content.Context;

import java.util.Objects;

/** Stand-in for Glide's entry point: with(context) gives the loader of that context, which must be there. */
public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // New on every call; Glide caches one per context.
        return new RequestManager(Objects.requireNonNull(context,
                "No context to load with: the view or fragment is not attached"));
    }
}
