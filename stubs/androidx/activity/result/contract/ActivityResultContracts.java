package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Stand-in for androidx.activity's ActivityResultContracts: RequestPermission asks for one permission
 * and answers whether it was granted; StartActivityForResult starts an activity for its result.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Intent createIntent(Context context, String permission) {
            return new Intent(ActivityResultRegistry.ACTION_REQUEST_PERMISSIONS)
                    .putExtra(ActivityResultRegistry.EXTRA_PERMISSIONS, new String[]{permission});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            int[] grants = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getIntArrayExtra(ActivityResultRegistry.EXTRA_PERMISSION_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }
}
