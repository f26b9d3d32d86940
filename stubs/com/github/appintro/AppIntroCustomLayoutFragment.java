package com.github.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Stand-in for AppIntro's AppIntroCustomLayoutFragment: a slide that shows the given layout. */
public final class AppIntroCustomLayoutFragment extends Fragment {
    private int layoutResId;

    public static AppIntroCustomLayoutFragment newInstance(int layoutResId) {
        AppIntroCustomLayoutFragment fragment = new AppIntroCustomLayoutFragment();
        // Kept in a field rather than in arguments as AppIntro does, so it is lost on recreation.
        fragment.layoutResId = layoutResId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResId, container, false);
    }
}
