/*
 * Wraps one private SharedPreferences file that holds the onboarding flag and the notification and
 * vibration switches, and adds a check of the layout direction. init must run before getInstance,
 * which returns null until then. Each setter writes one key through apply, which updates the
 * values in memory at once and saves them to disk in the background.
 */
package chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The app's saved settings. Finishing onboarding sets the flag that {@link #isLoggedIn()} reads, so
 * the splash skips onboarding from then on.
 */
public final class Preferences {

    private static final String FILE_NAME = "chat_preferences";
    private static final String KEY_ONBOARDING_DONE = "onboarding_done";
    private static final String KEY_NOTIFICATION = "notification_enabled";
    private static final String KEY_VIBRATION = "vibration_enabled";

    private static Preferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new Preferences(context);
    }

    public static Preferences getInstance() {
        return instance;
    }

    public void setOnBoardingDone(boolean done) {
        preferences.edit().putBoolean(KEY_ONBOARDING_DONE, done).apply();
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install counts as not logged in and goes through
        // onboarding.
        return preferences.getBoolean(KEY_ONBOARDING_DONE, false);
    }

    public boolean isNotificationEnabled() {
        // Both switches default to true, so they stay on until the user turns them off.
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
    }

    public boolean isVibrationEnabled() {
        return preferences.getBoolean(KEY_VIBRATION, true);
    }

    public void setVibrationEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_VIBRATION, enabled).apply();
    }

    /**
     * True when the app's current locale is written right to left.
     */
    public boolean isRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
