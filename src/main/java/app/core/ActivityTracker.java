/*
 * Keeps foreground state for the whole app, fed by the platform's activity lifecycle callbacks: a
 * started count and the most recently created, started or resumed screen. The static getters
 * always read whichever tracker newInstance last stored. newInstance should therefore run, and its
 * result be registered, before the getters are trusted; an older tracker that is still registered
 * keeps counting, but nothing reads it.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by the application: counts the started screens and remembers the one in front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Filled from the start, so the static getters never dereference null before newInstance runs.
     */
    private static ActivityTracker instance = new ActivityTracker();

    private int startedCount = 0;
    private Activity currentActivity;

    private ActivityTracker() {
    }

    /**
     * A fresh tracker for a starting application: a new process (or a new test's application) has
     * no screen started yet.
     */
    public static ActivityTracker newInstance() {
        instance = new ActivityTracker();
        return instance;
    }

    /**
     * True while at least one screen of the app is started, that is, the app is in the foreground.
     */
    public static boolean isAnyActivityStarted() {
        return instance.startedCount > 0;
    }

    public static Activity getCurrentActivity() {
        return instance.currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero, for example when a stop arrives for a
        // screen that started before this tracker was registered.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the held screen itself is destroyed, so a newer screen already stored
        // by its create, start or resume is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
