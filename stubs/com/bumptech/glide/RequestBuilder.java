package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide's RequestBuilder: into(view) shows the placeholder, then the image when the model
 * is a local one (a file path, a file: or content: URI) that decodes. There is no network here, so any
 * other model (an http URL, "default") leaves the placeholder.
 */
public class RequestBuilder {
    private final Context context;
    private final String model;
    private int placeholderId;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        // Only the placeholder is copied, replacing any earlier one; Glide merges every option.
        placeholderId = options.getPlaceholderId();
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // Decodes at full size on the calling thread, where Glide loads off the main thread, sized
        // to the view, with caching.
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode() {
        if (model == null || model.isEmpty()) {
            return null;
        }
        try {
            Uri uri = Uri.parse(model);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return model.startsWith("/") ? BitmapFactory.decodeFile(model) : null;
            }
            if (scheme.equals("file")) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            if (scheme.equals("content") || scheme.equals("android.resource")) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
