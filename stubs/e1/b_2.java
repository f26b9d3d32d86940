package e1;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat (obfuscated as written): l = requestPermissions. */
public class b_2 {
    public static void l(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
