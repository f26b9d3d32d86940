/*
 * Runs once per process before any activity starts. It hands the application to the navigation
 * helper, the preference helper and KoinSetup, and registers a tracker for every activity's
 * lifecycle.
 */
package com.galtetor.firebase.chat.activities;

import android.app.Application;

import app.core.ActivityTracker;
import app.koin.KoinSetup;

import chat.ui.Navigator;
import chat.ui.Preferences;

/**
 * The application: sets up what the screens expect before any of them starts.
 */
public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Navigator.init(this);
        Preferences.init(this);
        registerActivityLifecycleCallbacks(ActivityTracker.newInstance());
        KoinSetup.instance.setAppContext(this);
    }
}
