/*
 * The library's Guidelines also has OFF and ON, and its CropShape also has RECTANGLE.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/** Stand-in for the image cropper's CropImageView types that the callers name. */
public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON_TOUCH
    }

    public enum CropShape {
        OVAL
    }

    /** The crop result: the cropped image's uri. */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
