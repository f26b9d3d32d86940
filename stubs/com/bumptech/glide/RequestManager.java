package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager: starts a load of an image model. */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }
}
