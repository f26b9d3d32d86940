package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 * Stand-in for androidx.activity's ActivityResultRegistry: gives each launcher a request code,
 * starts its contract's intent (or asks for permissions) and hands the answer to its callback.
 */
public final class ActivityResultRegistry {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    private final Activity activity;
    private final HashMap<Integer, BiConsumer<Integer, Intent>> entries = new HashMap<>();
    private int nextCode = 0x4A00;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** A launcher with a request code of its own. */
    public <I, O> ActivityResultLauncher<I> register(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = nextCode++;
        entries.put(requestCode, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                Intent intent = contract.createIntent(activity, input);
                if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    activity.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> entry = entries.get(requestCode);
        if (entry == null) return false;
        entry.accept(resultCode, data);
        return true;
    }
}
