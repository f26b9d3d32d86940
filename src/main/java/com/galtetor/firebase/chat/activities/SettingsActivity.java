/*
 * Presents the settings screen: two switches backed by Preferences for notifications and
 * vibration, and rows that open privacy settings, the intro slides, web pages, sharing or rating,
 * or log out. Each switch saves its state through its checked-change listener, so a row tap that
 * calls setChecked persists the change the same way as tapping the switch. Changing vibration
 * offers a restart that reopens MainActivity in a new task. The activity field and loadBannerAd
 * come from BaseActivity.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.galtetor.firebase.chat.activities.settings.PrivacySettingActivity;

import listeners.SafeClickListener;

import chat.ui.AppUtils;
import chat.ui.Navigator;
import chat.ui.Preferences;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    public SwitchCompat vibrateSwitch;
    public SwitchCompat notificationSwitch;

    /**
     * Initialize XML Activity Components...
     *
     * @param savedInstanceState Current Activity State.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        this.loadBannerAd();

        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.settings_title);
        }

        toolbar.setNavigationOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        LinearLayout notificationOption = findViewById(R.id.s_settingsNotification);
        LinearLayout vibrateOption = findViewById(R.id.s_settingsVibration);
        LinearLayout privacyOption = findViewById(R.id.s_settingsPrivacy);
        LinearLayout shareAppOption = findViewById(R.id.s_settingsShareApp);
        LinearLayout rateUsOption = findViewById(R.id.s_settingsRateUs);
        LinearLayout aboutUsOption = findViewById(R.id.s_settingsAboutUs);
        LinearLayout privacyPolicyOption = findViewById(R.id.s_settingsPrivacyPolicy);
        LinearLayout logoutOption = findViewById(R.id.s_settingsLogout);
        LinearLayout faqOption = findViewById(R.id.s_settingsFAQ);

        TextView version = findViewById(R.id.s_settingsVersion);
        // The shown version is the fixed string "4.0" formatted into app_version.
        version.setText(String.format(getString(R.string.app_version), "4.0"));

        vibrateSwitch = findViewById(R.id.vibrateSwitch);

        // A direct tap on the switch runs both this click listener, which brings up the restart
        // prompt, and the checked-change listener below, which saves the preference.
        vibrateSwitch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showRestartDialog();
            }
        });

        vibrateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preferences.getInstance().setVibrationEnabled(isChecked);
        });

        notificationSwitch = findViewById(R.id.notificationSwitch);
        // Listeners are attached before the initial setChecked calls, so loading the stored state
        // also writes that same value back. setChecked fires no click, so no restart prompt
        // appears on load.
        notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preferences.getInstance().setNotificationEnabled(isChecked);
        });
        if (Preferences.getInstance().isNotificationEnabled()) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }

        if (Preferences.getInstance().isVibrationEnabled()) {
            vibrateSwitch.setChecked(true);
        } else {
            vibrateSwitch.setChecked(false);
        }

        vibrateOption.setOnClickListener(this);
        notificationOption.setOnClickListener(this);
        logoutOption.setOnClickListener(this);
        privacyOption.setOnClickListener(this);
        aboutUsOption.setOnClickListener(this);
        privacyPolicyOption.setOnClickListener(this);
        shareAppOption.setOnClickListener(this);
        rateUsOption.setOnClickListener(this);
        faqOption.setOnClickListener(this);
    }

    /**
     * Handles Click Events for the Activity
     *
     * @param view Click View
     */
    @Override
    public void onClick(View view) {
        // Row taps flip the switch with setChecked, which triggers the checked-change listener
        // that saves the preference. Only the vibration row also asks for a restart, matching a
        // direct tap on its switch.
        if (view.getId() == R.id.s_settingsNotification) {
            if (notificationSwitch.isChecked()) {
                notificationSwitch.setChecked(false);
            } else {
                notificationSwitch.setChecked(true);
            }
        } else if (view.getId() == R.id.s_settingsVibration) {
            if (vibrateSwitch.isChecked()) {
                vibrateSwitch.setChecked(false);
            } else {
                vibrateSwitch.setChecked(true);
            }
            showRestartDialog();
        } else if (view.getId() == R.id.s_settingsPrivacy) {
            Navigator.getInstance().startActivity(PrivacySettingActivity.class);
        } else if (view.getId() == R.id.s_settingsFAQ) {
            // The FAQ row reuses the onboarding slides through openOnBoarding with true.
            Navigator.getInstance().openOnBoarding(true);
        } else if (view.getId() == R.id.s_settingsLogout) {
            AppUtils.logout(activity);
        } else if (view.getId() == R.id.s_settingsShareApp) {
            AppUtils.shareApp(activity);
        } else if (view.getId() == R.id.s_settingsAboutUs) {
            // The About Us and privacy policy pages open 250 ms later through a main-looper
            // Handler instead of within the click itself.
            new Handler(Looper.getMainLooper()).postDelayed(this::openAboutUs, 250);
        } else if (view.getId() == R.id.s_settingsPrivacyPolicy) {
            new Handler(Looper.getMainLooper()).postDelayed(this::openPrivacyPolicy, 250);
        } else if (view.getId() == R.id.s_settingsRateUs) {
            AppUtils.rateApp(activity);
        }
    }

    /**
     * Both pages pass a localized title and a named HTML file to Navigator's web view.
     */
    public final void openAboutUs() {
        Navigator.getInstance().openWebView(getString(R.string.about_us), "about_us.html");
    }

    public final void openPrivacyPolicy() {
        Navigator.getInstance().openWebView(getString(R.string.privacy_policy), "privacy_policy.html");
    }

    /**
     * The preference is already saved before this dialog shows; confirming starts MainActivity as
     * a new task.
     */
    public final void showRestartDialog() {
        AppUtils.showConfirmDialog(activity, R.string.confirm_title, R.string.confirm_message, () -> Navigator.getInstance().startActivityNewTask(MainActivity.class));
    }
}
