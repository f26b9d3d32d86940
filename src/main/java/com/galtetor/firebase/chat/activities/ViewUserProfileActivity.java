/*
 * Shows a user profile fragment inside the shared chats container layout, under a toolbar titled
 * with the profile label. The fragment is saved and restored through the state bundle key
 * currentFragment, keeping one instance across recreation instead of adding a new one. Both the
 * system Back gesture and the toolbar Up button simply finish the activity.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.chat.ui.UserProfileFragment;

import androidx.activity.OnBackPressedCallback;

import androidx.core.view.MenuProvider;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ViewUserProfileActivity extends BaseActivity {
    public Fragment fragment;

    /***------------------------------------------------Create the Activity------------------------------------------------***/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats_container_layout);
        //Setup Toolbar
        Toolbar toolbar = findViewById(R.id.iv_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.user_profile_label);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // savedInstanceState is non-null only on recreation, so a fresh UserProfileFragment is
        // built just on first launch.
        if (savedInstanceState != null){
            fragment = getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
        } else {
            fragment = new UserProfileFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commit();

        // Enabled from the start, this callback takes every Back press and finishes the activity
        // directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        setupMenuProvider();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "currentFragment", fragment);
    }

    private void setupMenuProvider(){
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {}
            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == android.R.id.home){
                    finish();
                }
                // Consumes any item selection, even when it is not home.
                return true;
            }
        }, this, Lifecycle.State.RESUMED);
    }
}
