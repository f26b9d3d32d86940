/*
 * Hosts a user search fragment under a toolbar titled with the all-contacts label, and both Up and
 * Back finish the activity. The hosted fragment is kept in a field, saved into the state bundle
 * under the key currentFragment and read back from that key on recreation, so both places must use
 * the same key. Activity results are passed straight on to that fragment.
 */
package com.galtetor.firebase.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.chat.ui.UserSearchFragment;

import androidx.activity.OnBackPressedCallback;

import androidx.core.view.MenuProvider;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class UsersActivity extends BaseActivity {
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
            getSupportActionBar().setTitle(R.string.all_contact_label);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        if (savedInstanceState != null){
            // On recreation the fragment manager's saved instance is reused rather than building a
            // second search fragment.
            fragment = getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
        } else {
            fragment = new UserSearchFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commit();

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment receives every result unfiltered, including results for requests it did not
        // make.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void setupMenuProvider(){
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {}
            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Every selected item returns true, so items other than home are reported as
                // handled without any action.
                if (menuItem.getItemId() == android.R.id.home){
                    finish();
                }
                return true;
            }
        }, this, Lifecycle.State.RESUMED);
    }
}
