package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat: requestPermissions through the platform activity. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
