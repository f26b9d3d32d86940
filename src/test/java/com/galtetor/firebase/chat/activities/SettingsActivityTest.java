/*
 * Drives SettingsActivity under Robolectric: each test signs in a fresh account through open(),
 * taps rows by id, and checks the Preferences value, dialog or started intent that results. The
 * local tap advances the main looper by 300 ms rather than only draining it, because some rows
 * start their screen after a delay. The last test crosses into PrivacySettingActivity and
 * ViewUserProfileActivity to show that the privacy switches write the Users fields that another
 * signed-in user's view of the profile reads.
 */
package com.galtetor.firebase.chat.activities;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtetor.firebase.chat.activities.settings.PrivacySettingActivity;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import chat.ui.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity open() {
        // Settings needs a signed-in user, and account leaves Ann signed in.
        TestData.account("ann@mail.example", "Ann");
        return TestData.open(SettingsActivity.class);
    }

    private Intent tap(SettingsActivity a, int id) {
        a.findViewById(id).performClick();
        // 300 ms covers the 250 ms delay that the About row shows below; a plain idle would run
        // only tasks already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return TestData.nextStarted(a);
    }

    @Test
    public void switchesShowAndSaveTheirState_vibrationAsksToRestart() {
        // The preference is written before the screen opens, so the switch must be bound from the
        // stored false; vibration is not set, and the next check shows it starts on.
        Preferences.getInstance().setNotificationEnabled(false);
        SettingsActivity a = open();
        assertFalse(a.notificationSwitch.isChecked());
        assertTrue(a.vibrateSwitch.isChecked());
        tap(a, R.id.s_settingsNotification);
        assertTrue(Preferences.getInstance().isNotificationEnabled());
        // Toggling notifications shows no restart dialog, unlike vibration.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The vibration switch starts nothing itself: it saves the new off state and shows a
        // dialog.
        assertNull(tap(a, R.id.s_settingsVibration));
        assertFalse(Preferences.getInstance().isVibrationEnabled());
        // The positive button restarts the app at MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestData.idle();
        Intent main = TestData.nextStarted(a);
        TestData.assertOpens(MainActivity.class, main);
        // The flag is tested by bitmask because other flags may be set with it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        a.vibrateSwitch.performClick(); // the switch itself asks too
        assertTrue(Preferences.getInstance().isVibrationEnabled());
        // Clicking the switch directly turns vibration back on and shows the dialog again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        SettingsActivity a = open();
        assertTrue(((TextView) a.findViewById(R.id.s_settingsVersion)).getText().toString().contains("4.0"));
        // The frame found by ResourceIds.LargeResourceIds.z0 must hold an AdManagerAdView as its
        // first child.
        assertTrue(((FrameLayout) a.findViewById(ResourceIds.LargeResourceIds.z0)).getChildAt(0) instanceof AdManagerAdView);

        TestData.assertOpens(PrivacySettingActivity.class, tap(a, R.id.s_settingsPrivacy));
        Intent faq = tap(a, R.id.s_settingsFAQ);
        TestData.assertOpens(OnBoardingActivity.class, faq);
        // The FAQ row reopens onboarding with status true, which StartUpTest shows makes
        // onboarding just close.
        assertTrue(faq.getBooleanExtra("status", false));

        a.findViewById(R.id.s_settingsAboutUs).performClick();
        assertNull(TestData.nextStarted(a)); // opens after 250 ms
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // About is actually opened here so that its toolbar title and the asset loaded into its
        // webView can be checked.
        WebViewActivity about = (WebViewActivity) TestData.open(TestData.nextStarted(a));
        assertEquals(a.getString(R.string.about_us), ((androidx.appcompat.widget.Toolbar) about.findViewById(R.id.toolbar)).getTitle());
        assertEquals("file:///android_asset/about_us.html", Shadows.shadowOf(about.webView).getLastLoadedUrl());
        // For the privacy policy only the extras are checked: a title string and the asset file
        // name.
        Intent policy = tap(a, R.id.s_settingsPrivacyPolicy);
        assertEquals(a.getString(R.string.privacy_policy), policy.getStringExtra("title"));
        assertEquals("privacy_policy.html", policy.getStringExtra("asset"));

        Intent share = tap(a, R.id.s_settingsShareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing wraps an ACTION_SEND intent in a chooser, and EXTRA_INTENT holds the inner one.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Intent rate = tap(a, R.id.s_settingsRateUs);
        // The market link is built from the running package name.
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
    }

    @Test
    public void logoutSignsOutAndOpensLogin() {
        SettingsActivity a = open();
        TestData.assertOpens(LoginActivity.class, tap(a, R.id.s_settingsLogout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logout must also finish settings, not only open login.
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacySwitchesSaveTheFieldsTheProfileReads() throws Exception {
        // Bob is created first and Ann second inside open(), so Ann is the signed-in user whose
        // uid is read next.
        TestData.account("bob@mail.example", "Bob");
        SettingsActivity a = open();
        String ann = FirebaseAuth.getInstance().getCurrentUser().getUid();
        PrivacySettingActivity p = (PrivacySettingActivity) TestData.open(tap(a, R.id.s_settingsPrivacy));
        assertFalse(p.hideEmailSwitch.isChecked());
        // Hide email is toggled once to true; hide photo is toggled twice and ends false, and the
        // field must still exist, since the check expects false rather than null.
        p.hideEmailSwitch.performClick();
        p.hidePhotoSwitch.performClick();
        p.hidePhotoSwitch.performClick();
        TestData.idle();
        assertEquals(true, TestData.value("Users/" + ann + "/hideEmail"));
        assertEquals(false, TestData.value("Users/" + ann + "/hideProfilePhoto"));
        // A fresh instance shows that the switches are loaded from the stored values.
        p = (PrivacySettingActivity) TestData.open(new Intent(a, PrivacySettingActivity.class));
        assertTrue(p.hideEmailSwitch.isChecked() && !p.hidePhotoSwitch.isChecked());

        // Signed in as Bob, Ann's profile is viewed by someone else, so her email must show the
        // email_hidden string.
        TestData.signIn("bob@mail.example");
        Activity profile = TestData.open(new Intent(a, ViewUserProfileActivity.class).putExtra("userId", ann));
        assertEquals(a.getString(R.string.email_hidden), ((TextView) profile.findViewById(R.id.txt_email)).getText().toString());
    }
}
