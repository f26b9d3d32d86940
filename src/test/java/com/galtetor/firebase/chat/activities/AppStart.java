/*
 * Walks the app's start-up path as a test. It takes the launch intent from the package manager,
 * opens it, runs the main looper for up to five seconds, and records the screen. It then follows
 * whatever intent that screen started. The loop stops when a screen starts nothing or after five
 * screens, so a redirect cycle cannot run forever. show prints the screen name and its texts and
 * saves a PNG; collect walks the view tree depth first.
 */
package com.galtetor.firebase.chat.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the host would (README: mvn -B test -Dtest=AppStart): launches the manifest's launcher
 * activity, lets its start-up run, follows the screens it starts, prints each screen's name and visible
 * texts and saves a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = TestData.open(intent);
            // Gives start-up work posted to the main looper up to five seconds to run before the
            // screen is recorded.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            show(screen, activity);
            intent = TestData.nextStarted(activity);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
        // A view that was never laid out has zero size, and Bitmap.createBitmap rejects zero, so
        // each side is at least one pixel.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target", "screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/ if it is missing, so FileOutputStream does not fail on a clean checkout.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all of its children, so only what is
        // visible gets listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
