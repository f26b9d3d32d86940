package com.github.appintro;

import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Stand-in for AppIntro's AppIntro2: the added slides are shown one at a time above a bar with
 * SKIP, NEXT and (on the last slide) DONE; SKIP and DONE call onSkipPressed and onDonePressed
 * with the current slide.
 */
public abstract class AppIntro2 extends AppCompatActivity {
    private final ArrayList<Fragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private Button skip, next, done;
    private boolean vibrate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code, with three text buttons and no page indicator, unlike AppIntro2's own
        // inflated layout with its indicator.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager2(this);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        skip = addButton(bar, "SKIP");
        next = addButton(bar, "NEXT");
        done = addButton(bar, "DONE");
        root.addView(bar);
        setContentView(root);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return slides.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        skip.setOnClickListener(v -> {
            vibrate();
            onSkipPressed(currentSlide());
        });
        next.setOnClickListener(v -> {
            vibrate();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        done.setOnClickListener(v -> {
            vibrate();
            onDonePressed(currentSlide());
        });
        updateButtons();
    }

    private Button addButton(LinearLayout bar, String label) {
        Button button = new Button(this);
        button.setText(label);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        next.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
    }

    private void vibrate() {
        Vibrator vibrator = getSystemService(Vibrator.class);
        if (vibrate && vibrator != null) vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateButtons();
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Kept; pages change without an animation here. */
    public void setTransformer(AppIntroPageTransformerType transformer) {
    }

    public void setNavBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    @SuppressWarnings("deprecation")
    public void setImmersive(boolean immersive) {
        if (immersive) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
