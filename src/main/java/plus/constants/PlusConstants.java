package plus.constants;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

/**
 * Constants used in Plus APIs.
 */
@Keep
public interface PlusConstants {

    /** Intent action that opens the app manager. */
    @Keep
    @NonNull
    String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";

    /** Extra key for the filter preselected in the app manager. */
    @Keep
    @NonNull
    String EXTRA_PRESELECTED_FILTER =
            "com.google.android.gms.extras.PRESELECTED_FILTER";

    /**
     * A compile-time constant, so callers inline the value. Changing it requires recompiling those
     * callers.
     */
    @Keep
    int DEFAULT_MODE = 2;
}
