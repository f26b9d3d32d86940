/*
 * Tests start-up routing and onboarding. splash() times SplashActivity's delay, checking that no
 * screen starts by about 3.9 s and that one has by 4.1 s, and returns that screen's intent.
 * shown() finds a view by its text so onboarding buttons can be pressed by label. The routing test
 * runs the splash three times: first launch goes to onboarding, then, with onboarding skipped, to
 * login, and then, with a signed-in account, to main.
 */
package com.galtetor.firebase.chat.activities;

import static com.galtetor.firebase.chat.activities.TestData.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chat.ui.Preferences;

/** Start-up routing (SplashActivity) and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** The screen the splash opens after its four seconds (none before). */
    private static Intent splash() {
        // The time is taken before setup, so the wait is counted from when the splash was created
        // and not from after setup used clock time.
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This idles until 100 ms before the four-second mark, and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3900 - SystemClock.uptimeMillis()));
        assertNull(TestData.nextStarted(splash));
        // 200 ms more passes the mark by 100 ms, so the next screen must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return TestData.nextStarted(splash);
    }

    /** The visible view showing the text (the intro's buttons come last), or null. */
    static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Several views can match the text; taking the last relies on the buttons being added
        // after the slides. An empty result gives null, which the slide loop uses as its stop
        // test.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    @Test
    public void splashOpensOnboardingThenLoginThenMain() throws Exception {
        Intent first = splash();
        assertOpens(OnBoardingActivity.class, first);
        Activity onboarding = TestData.open(first);
        // No account exists yet, so skipping leads to login.
        shown(onboarding, "SKIP").performClick();
        assertOpens(LoginActivity.class, TestData.nextStarted(onboarding));

        // The second splash goes to login, not to onboarding, so the skip above must have been
        // remembered.
        assertOpens(LoginActivity.class, splash());
        TestData.account("ann@example.com", "Ann");
        assertOpens(MainActivity.class, splash());
    }

    @Test
    public void onboardingShowsFiveSlidesAndDoneOpensMainWhenSignedIn() {
        TestData.account("bob@example.com", "Bob");
        Activity onboarding = TestData.open(OnBoardingActivity.class);
        // The count starts at 1 for the first slide and each NEXT adds one until DONE appears, so
        // 5 means four NEXT taps.
        int slides = 1;
        for (; shown(onboarding, "DONE") == null; slides++) {
            shown(onboarding, "NEXT").performClick();
        }
        assertEquals(5, slides);
        assertTrue(shown(onboarding, "Privacy") != null);
        shown(onboarding, "DONE").performClick();
        assertOpens(MainActivity.class, TestData.nextStarted(onboarding));
        // DONE with a signed-in account records the login in Preferences.
        assertTrue(Preferences.getInstance().isLoggedIn());
    }

    @Test
    public void onboardingWithStatusJustCloses() {
        // status true is what the Settings FAQ row sends.
        Intent intent = new Intent().putExtra("status", true);
        Activity onboarding = TestData.start(OnBoardingActivity.class, intent).get();
        shown(onboarding, "SKIP").performClick();
        assertTrue(onboarding.isFinishing());
        assertNull(TestData.nextStarted(onboarding));
        // Closing this way records no login and starts nothing.
        assertFalse(Preferences.getInstance().isLoggedIn());
    }
}
