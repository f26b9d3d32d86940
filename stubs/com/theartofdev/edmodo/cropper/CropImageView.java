package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/** Stand-in for the image cropper's CropImageView types that the callers name (obfuscated as written). */
public class CropImageView {
    private CropImageView() {
    }

    /** Guidelines. */
    public enum d_2 {
        ON_TOUCH
    }

    /** Crop shapes. */
    public enum c_2 {
        OVAL
    }

    /** The crop result: r = the image's uri. */
    public static class b_2 {
        private final Uri uri;

        b_2(Uri uri) {
            this.uri = uri;
        }

        public Uri r() {
            return uri;
        }
    }
}
