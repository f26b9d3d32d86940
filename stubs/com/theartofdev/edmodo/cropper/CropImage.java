/*
 * The builder's options are only stored as intent extras here, and the crop screen reads none of
 * them, so no guidelines, aspect lock or oval shape is applied.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper's CropImage: activity(uri) starts a builder for the crop screen's intent,
 * getActivityResult(data) reads the crop result from that screen's answer (its image uri is null when the
 * answer has none).
 */
public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data == null ? null : new CropImageView.CropResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT, Uri.class));
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
        }

        /** Guidelines option. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines.name());
            return this;
        }

        /** Fixed aspect ratio option. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            intent.putExtra("fixAspectRatio", fixAspectRatio);
            return this;
        }

        /** Crop shape option. */
        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            intent.putExtra("cropShape", shape.name());
            return this;
        }

        /** The intent that opens the crop screen. */
        public Intent getIntent(Context context) {
            return new Intent(intent).setClass(context, CropImageActivity.class);
        }
    }
}
