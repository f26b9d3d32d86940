/*
 * Shows a five-slide intro and then routes the user on. When the launching intent carries a true
 * "status" extra, the screen just closes; otherwise it records that onboarding is done and opens
 * MainActivity for a signed-in Firebase user or LoginActivity when there is none. Both the skip
 * and done buttons end in finishOnboarding after the base class has handled them.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroCustomLayoutFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.google.firebase.auth.FirebaseAuth;

import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;

import chat.ui.Navigator;
import chat.ui.Preferences;

public class OnBoardingActivity extends AppIntro2 {
    /**
     * Read once in onCreate from the "status" extra, and false when the extra is absent.
     */
    public boolean statusFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusFlag = getIntent().getBooleanExtra("status", false);

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.onboarding_slide_1));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.onboarding_slide_2));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.onboarding_slide_3));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.onboarding_slide_4));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.onboarding_slide_5));


        setVibrate(true);
        setTransformer(new AppIntroPageTransformerType.Parallax(1.0, -1.0, 2.0));
        setNavBarColor(ContextCompat.getColor(this, R.color.onboarding_nav_bar));
        setImmersive(true);
    }

    /**
     * With statusFlag false, the onboarding-done preference is saved before navigating, and either
     * target is started as a new task.
     */
    public final void finishOnboarding() {
        if (statusFlag)
            finish();
        else {
            Preferences.getInstance().setOnBoardingDone(true);
            if (FirebaseAuth.getInstance().getCurrentUser() != null)
                Navigator.getInstance().startActivityNewTask(MainActivity.class);
            else
                Navigator.getInstance().startActivityNewTask(LoginActivity.class);
        }
    }

    @Override
    public void onSkipPressed(@Nullable Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        this.finishOnboarding();
    }

    @Override
    public void onDonePressed(@Nullable Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        this.finishOnboarding();
    }
}
