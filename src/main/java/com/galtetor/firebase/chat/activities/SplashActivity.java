/*
 * Shows a splash screen that pads its main layout around the system bars, fills in the powered-by
 * label, plays entry animations on the logo and version layouts, and after a fixed delay picks the
 * next screen. The delayed runnable is posted to a main-looper handler field, and onDestroy
 * empties that handler so a closed splash starts nothing. navigateNextScreen opens onboarding when
 * the login preference is off, login when no Firebase user is cached or reloading it fails, and
 * the main screen only after a successful reload.
 */
package com.galtetor.firebase.chat.activities;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import chat.ui.AppUtils;
import chat.ui.Navigator;
import chat.ui.Preferences;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import java.util.Objects;

import androidx.core.graphics.Insets;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity   {

    public FirebaseUser currentUser;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window surface once the window exists.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.enableEdgeToEdge(getWindow());
        setContentView(R.layout.activity_splash);
        // Must run after setContentView, since ll_main only exists once the layout is inflated.
        setInsetMode(findViewById(R.id.ll_main));

        ((TextView) findViewById(R.id.tv_powered_by)).setText(
                String.format(getString(R.string.powered_by), getString(R.string.powered_by_value))
        );

        startSplashAnimations();
        scheduleNavigation();
    }
    public void setInsetMode(View contentView) {
        // Only top and bottom padding follow the system bars, side padding is forced to zero, and
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
            final Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, bars.top, 0, bars.bottom);
            return insets;
        });
    }
    public final void startSplashAnimations() {
        Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.animate_down_searchview);
        // reset and clearAnimation together make each call restart both animations from their
        // first frame.
        logoAnim.reset();
        View layoutLogo = findViewById(R.id.ll_main);
        layoutLogo.clearAnimation();
        layoutLogo.startAnimation(logoAnim);

        Animation versionAnim = AnimationUtils.loadAnimation(this, R.anim.animate_up_fab);
        versionAnim.reset();
        LinearLayout poweredByLayout = findViewById(R.id.ll_version_layout);
        poweredByLayout.clearAnimation();
        poweredByLayout.startAnimation(versionAnim);
    }

    public final void scheduleNavigation() {
        // Keep the splash screen visible for four seconds before moving on
        handler.postDelayed(this::navigateNextScreen, 4000L);
    }

    /** A splash left before its delay opens nothing. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void navigateNextScreen(){
        try {
            if (Preferences.getInstance().isLoggedIn()) {
                currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null){
                    // The reload result arrives later on this listener, so exceptions thrown
                    // inside it fall outside the surrounding try block.
                    currentUser.reload().addOnCompleteListener(task -> {
                        if(task.isSuccessful()) {
                            Navigator.getInstance().startActivityNewTask(MainActivity.class);
                        } else {
                            Navigator.getInstance().showToast(Objects.requireNonNull(task.getException()).getMessage());
                            Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                        }
                    });
                } else {
                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                }
            } else {
                Navigator.getInstance().startActivityNewTask(OnBoardingActivity.class);
            }
        } catch (Exception exception) {
            // Failures here are only logged, and since the delayed callback has already run, the
            // splash stays on screen with nothing further scheduled.
            AppUtils.logError(exception);
        }
    }
}
