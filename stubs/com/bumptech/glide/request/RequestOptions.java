package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions: the placeholder a load shows until, or instead of, its image. */
public class RequestOptions {
    private int placeholderId;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
