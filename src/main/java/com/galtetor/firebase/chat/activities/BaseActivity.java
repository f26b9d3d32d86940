/*
 * Serves as the shared parent for screens: onCreate records the activity and registers a Firebase
 * auth listener that sends signed-out users to the login screen, and onDestroy unregisters that
 * listener. The permission helpers check arrays of runtime permissions and pick one of two sets
 * depending on whether scoped storage applies. Other helpers wire a back control, show or hide a
 * progress dialog, reset toolbar theme colours and place a banner ad. showProgress and
 * loadBannerAd read the activity field, so they work only after onCreate has run.
 */
package com.galtetor.firebase.chat.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import androidx.annotation.RequiresApi;

import com.google.android.gms.ads.AdSize;

import chat.ui.AppUtils;
import chat.ui.Navigator;
import chat.ui.ProgressDialogs;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import androidx.core.content.ContextCompat;

import dialogs.LoadingDialog;

import listeners.SafeClickListener;

import theme.ThemeSettings;

public class BaseActivity extends AppCompatActivity {

    public final String[] allPermissions = new String[]{
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public final String[] contactsStoragePermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final String[] mediaPermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO};
    public final String[] contactsPermissions = new String[]{
            Manifest.permission.READ_CONTACTS};
    public final String[] audioPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.VIBRATE};
    public final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA};
    /**
     * Set to this in onCreate, so any helper that reads it sees null before then.
     */
    public Activity activity;
    public FirebaseUser currentUser;
    public LoadingDialog progressDialog;
    public DatabaseReference userReference;
    public FirebaseAuth auth;
    public FirebaseAuth.AuthStateListener authStateListener;
    public ImageView backButton;

    public void setupBackButton() {
        try {
            // If the layout has no such view, findViewById returns null and the next call throws;
            // the catch swallows this, so screens without a back control still open.
            backButton = findViewById(ResourceIds.LargeResourceIds.G5);
            backButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    finish();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops at the first permission that is not granted. A null array counts as not granted, while
     * an empty array passes because the loop never runs.
     */
    public boolean hasPermissions(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public void hideProgress() {
        ProgressDialogs.dismissProgress();
    }

    public boolean hasStoragePermissions() {
        // Under scoped storage the legacy storage grants are never checked, and the method reports
        // true without asking the system.
        if (AppUtils.isScopedStorage()) {
            return true;
        }
        return hasPermissions(storagePermissions);
    }

    public boolean hasContactsPermissions() {
        return hasPermissionsFor(contactsPermissions, contactsStoragePermissions);
    }

    /**
     * Checks the first array when scoped storage applies and the second otherwise; for example,
     * hasAudioPermissions checks only RECORD_AUDIO and VIBRATE on scoped storage, but all five
     * entries of allPermissions otherwise.
     */
    public final boolean hasPermissionsFor(String[] permissions, String[] storagePermissions) {
        if (AppUtils.isScopedStorage()) {
            if (!hasPermissions(permissions)) {
                return false;
            }
        } else if (!hasPermissions(storagePermissions)) {
            return false;
        }
        return true;
    }

    public boolean hasAudioPermissions() {
        return hasPermissionsFor(audioPermissions, allPermissions);
    }

    /**
     * Runs on each auth state change; it reads the current user from the shared FirebaseAuth
     * instance rather than from the argument, and any exception is dropped.
     */
    public final void redirectToLoginIfSignedOut(FirebaseAuth firebaseAuth) {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                // Screens whose class simple name matches login, register or forgotten password
                // are skipped, so a signed-out user is not redirected away from the screens used
                // to sign in; a renamed class would no longer match.
                if (!this.getClass().getSimpleName().equalsIgnoreCase("LoginActivity")
                        && !this.getClass().getSimpleName().equalsIgnoreCase("RegisterActivity")
                        && !this.getClass().getSimpleName().equalsIgnoreCase("ForgetPasswordActivity")) {
                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void configureToolbar() {
        // Clears the shared theme first so only the values set below apply, then enables it with
        // opaque accent colours and white text and icons.
        ThemeSettings.reset();
        ThemeSettings.getTheme().setEnabled(true);
        ThemeSettings.getTheme().setSelectionColor(0xFFFF4081);
        ThemeSettings.getTheme().setBackgroundColor(0);
        ThemeSettings.getTheme().setSelectedItemColor(0xFFFF4081);
        ThemeSettings.getTheme().setTextColor(Color.WHITE);
        ThemeSettings.getTheme().setIconColor(Color.WHITE);
        ThemeSettings.getTheme().setDividerEnabled(true);
    }

    public void loadBannerAd() {
        FrameLayout adContainerView = findViewById(ResourceIds.LargeResourceIds.z0);
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(getString(ResourceIds.StringIds3.R));
        // Adaptive anchored banner sized for a width of 360 in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
        AdManagerAdRequest adRequest =
                new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Old children are removed first, so repeated calls leave a single ad view in the
        // container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
    }

    public void showProgress() {
        ProgressDialogs.showProgress(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        try {
            // The listener is kept in a field so that the same instance can be removed in
            // onDestroy.
            authStateListener = this::redirectToLoginIfSignedOut;
            FirebaseAuth.getInstance().addAuthStateListener(authStateListener);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops a destroyed screen from still reacting to sign-out and releases the
        // shared auth instance's reference to it.
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener);
        super.onDestroy();
    }
}
