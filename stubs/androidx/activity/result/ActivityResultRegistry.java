package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

/**
 * Stand-in for androidx.activity's ActivityResultRegistry: gives each launcher a request code,
 * starts its contract's intent (or asks for permissions) and hands the answer to its callback.
 */
public final class ActivityResultRegistry {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    private final Activity activity;
    private final HashMap<Integer, Object[]> entries = new HashMap<>();
    private int nextCode = 0x4A00;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public int register(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
        entries.put(nextCode, new Object[]{contract, callback});
        return nextCode++;
    }

    public <I> void launch(int requestCode, ActivityResultContract<I, ?> contract, I input) {
        Intent intent = contract.createIntent(activity, input);
        if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = entries.get(requestCode);
        if (entry == null) return false;
        Object result = ((ActivityResultContract<?, ?>) entry[0]).parseResult(resultCode, data);
        ((ActivityResultCallback<Object>) entry[1]).onActivityResult(result);
        return true;
    }
}
