/*
 * Shows the main screen after login: chats, groups and profile tabs in a ViewPager2, with a
 * toolbar showing the user's name and picture, which it reads live from their "Users" record. A
 * floating button changes its icon for each tab and opens the screen for starting a chat or a
 * group. Connectivity events start the ads setup once, on a background thread, and refresh the
 * options menu when the connection changes. On the first tab, back must be pressed twice within 2
 * seconds to close the screen; on other tabs, back returns to the first tab. Each onStart marks
 * the user online and asks for notification permission on Android 13 or later.
 */
package com.galtetor.firebase.chat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.models.User;
import com.galtetor.firebase.chat.activities.views.CustomTypefaceSpan;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.activity.OnBackPressedCallback;

import androidx.core.view.MenuProvider;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import fragments.ChatsFragment;
import app.chat.ui.GroupsFragment;
import app.chat.ui.ProfileFragment;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import helpers.ConnectivityMonitor;
import helpers.ConnectivityEvent;
import listeners.SafeClickListener;

public class MainActivity extends BaseActivity {
    /**
     * Its icon and visibility are set by the tab listener. The click handler decides what to open
     * from the current page, not from the icon.
     */
    private FloatingActionButton fab;

    private CircleImageView profileImage;

    private TextView usernameView;
    private ViewPager2 viewPager;

    private ConnectivityMonitor connectivityMonitor;

    /**
     * Holds fragment instances built in advance, and createFragment hands back the same stored
     * instance each time. The fragments and titles lists are filled in pairs, so a position
     * indexes both.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        /**
         * Must be called before the adapter is attached to the pager. A fragment's position is the
         * order in which it was added.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the added range.
         */
        public String getTitle(int position) {
            return titles.get(position);
        }

        public TabPagerAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started.
     * registerForActivityResult requires registration before the STARTED state.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> onPermissionResult(isGranted)
            );

    /**
     * Starting at 0 means the first back press always counts as a first press, because the elapsed
     * time is far above 2000 ms.
     */
    private long lastBackPressTime = 0;

    /**
     * The view argument is not used. The intent opens this app's own details page through a
     * "package" URI built from getPackageName, with a fade animation.
     */
    private void openAppSettings(View view) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        );

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));

        startActivity(
                intent,
                ActivityOptionsCompat.makeCustomAnimation(
                        activity,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                ).toBundle()
        );
    }

    private void handleBackPress() {
        try {
            // Worked example: with lastBackPressTime at 0, a press at t=10000 shows the message
            // and sets it to 10000. A press at t=11500 (1500 ms later) finishes the screen, while
            // a press at t=13000 (3000 ms later) would show the message again.
            if (viewPager.getCurrentItem() == 0) {
                // If the current position in ViewPager2 is 0
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    // First back press
                    try {
                        // Show a message
                        Snackbar snackbar = Snackbar.make(
                                findViewById(R.id.coordinator_layout),
                                getString(R.string.press_back_again),
                                Snackbar.LENGTH_LONG
                        );

                        // The snackbar's text view is looked up by the Material library's id so
                        // its font and colour can be changed. If the lookup or styling throws, the
                        // catch below shows a plain toast instead.
                        View view = snackbar.getView();
                        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTypeface(AppUtils.getAppTypeface(activity));
                        textView.setTextColor(Color.YELLOW);
                        snackbar.show();
                    } catch (Exception ex) {
                        Navigator.getInstance().showToastFromResource(R.string.press_back_again);
                    }

                    // Updated after either message path, so the 2-second window starts when the
                    // message is shown.
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // Second back press within 2 seconds, close this screen
                    finish();
                }
            } else {
                // If the current position is not 0, navigate to the zero position
                viewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * getAndSet returns the old value and sets true in one atomic step. Only the first of the
     * calls from onCreate and the connectivity observer goes on to start the ads thread.
     */
    private final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    private void initAds() {
        // allow this to run only once
        if (adsInitStarted.getAndSet(true))
            return;

        // initialise ads on a background thread
        new Thread(() -> initMobileAds()).start();
    }

    /**
     * Runs on the thread that initAds starts. The completion listener is empty, and loadBannerAd
     * is posted to the UI thread as soon as initialize returns, without waiting for that listener.
     */
    private void initMobileAds() {
        MobileAds.initialize(
                this,
                s -> {
                }
        );


        // Now Update Banner Ad
        runOnUiThread(this::loadBannerAd);
    }

    /**
     * Visits only the menu's top-level items. Items inside submenus are not restyled.
     */
    public static void applyMenuFonts(Menu menu, Context context) {
        for (int i = 0; i < menu.size(); i++) {
            applyMenuItemFont(menu.getItem(i), context);
        }
    }

    public static void applyMenuItemFont(MenuItem menuItem, Context context) {
        SpannableString title = new SpannableString(menuItem.getTitle());

        // The span runs from 0 to the title's length, so the whole title uses the app typeface.
        title.setSpan(
                new CustomTypefaceSpan(
                        "",
                        AppUtils.getAppTypeface(context)
                ),
                0,
                title.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        menuItem.setTitle(title);
    }

    private ProfileFragment profileFragment;

    /**
     * A granted result does nothing. A denied result shows a snackbar whose action opens this
     * app's settings page.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted) {
            Snackbar.make(findViewById(android.R.id.content),
                            R.string.notification_permission_denied,
                            Snackbar.LENGTH_LONG)
                    .setAction(R.string.settings,
                            v -> openAppSettings(v))
                    .show();
        }
    }

    /**
     * Called on every onStart. While the permission is still not granted, the request is launched
     * again each time, and every denied result shows the settings snackbar.
     */
    private void requestNotificationPermission() {
        // Notification permission is only requested on newer Android versions
        if (AppUtils.isAndroid13OrLater()) {
            // Check if permission is not granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Launch the permission request
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * The event argument is not read; the monitor's current state decides both steps. The menu is
     * rebuilt only when hasConnectionChanged reports a change.
     */
    private void onConnectivityEvent(ConnectivityEvent connectivityEvent) {
        if (connectivityMonitor.isConnected())
            initAds(); // this will load ads in background, only on the first time!

        if (connectivityMonitor.hasConnectionChanged())
            invalidateOptionsMenu();
    }

    public void resetFabRotation() {
        // Animate the FAB back to its original rotation.
        fab.animate().rotation(0f).withLayer().setDuration(300).setInterpolator(new OvershootInterpolator(10f)).start();
    }

    /**
     * Rotates to 5 degrees over 300 ms, but the reset is posted after 200 ms. Example: the
     * rotation is still running at 200 ms when the animator is pointed back to 0, so the icon
     * gives a short twitch rather than a full tilt.
     */
    public void animateFab() {
        // Animate the FAB using a subtle rotation animation.
        fab.animate().rotation(5f).withLayer().setDuration(300).setInterpolator(new OvershootInterpolator(10f)).start();
        new Handler(Looper.getMainLooper()).postDelayed(this::resetFabRotation, 200L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        profileImage = findViewById(R.id.profile_image);
        usernameView = findViewById(R.id.username_text);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle("");
        }

        // check connectivity state, and act if connected
        connectivityMonitor = ConnectivityMonitor.getInstance(getApplicationContext());
        // Both this observer and the check below go through initAds, whose flag lets only the
        // first call start the ads setup.
        connectivityMonitor.observe(activity, connectivityEvent -> onConnectivityEvent(connectivityEvent));

        if (connectivityMonitor.isConnected())
            initAds(); // this will load ads in background, only on the first time!

        // This screen needs a signed-in user: getUid is called on currentUser with no null check.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        userReference = FirebaseDatabase.getInstance().getReference("Users").child(currentUser.getUid());

        // The listener stays attached, so the name and picture in the header refresh whenever this
        // user's record changes. A cancelled listen is ignored.
        userReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    // A missing or empty record has no children, so nothing is shown or written.
                    if (snapshot.hasChildren()) {
                        User user = snapshot.getValue(User.class);

                        usernameView.setText(user.getUsername());

                        if (user.getGenders() == -1)
                            AppUtils.updateGender(activity, currentUser.getUid(), -1);

                        try {
                            // Writes false only when the "banned" child is absent, so an existing
                            // value is never overwritten. That write fires this listener again,
                            // but the child then exists, so the write is not repeated.
                            if (!snapshot.child("banned").exists()) {
                                AppUtils.updateUserField(user.getId(), "banned", false);
                            }
                        } catch (Exception ex) {
                            AppUtils.logError(ex);
                        }

                        AppUtils.loadImage(getApplicationContext(), user.getMyImg(), profileImage);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        profileImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Index 2 is the profile tab because it is the third fragment added below.
                viewPager.setCurrentItem(2); // Profile Tab
            }
        });

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        fab = findViewById(R.id.fab);

        // Kept in a field so the permission result can call openCamera on this exact instance.
        profileFragment = new ProfileFragment();

        TabPagerAdapter adapter = new TabPagerAdapter(this);
        adapter.addFragment(new ChatsFragment(), getString(R.string.chats));
        adapter.addFragment(new GroupsFragment(), getString(R.string.groups));
        adapter.addFragment(profileFragment, getString(R.string.profile));
        viewPager.setAdapter(adapter);

        // Attach TabLayoutMediator to sync TabLayout with ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getTitle(position))).attach();

        // With three fragments the limit is 3 - 1 = 2, which keeps every page alive when switching
        // tabs instead of recreating it.
        viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);

        // Add Tab Selection Listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Show or hide FAB based on the selected tab position
                fab.setVisibility(View.VISIBLE);
                // Position 0 is chats and 1 is groups, both of which show the button with their
                // own icon; any other position hides it.
                if (tab.getPosition() == 0) {
                    // Chats tab
                    fab.setImageResource(R.drawable.ic_chat); // Set chat icon
                    animateFab(); // Call animation
                } else if (tab.getPosition() == 1) {
                    // Groups tab
                    fab.setImageResource(R.drawable.ic_group); // Set group icon
                    animateFab(); // Call animation
                } else {
                    fab.setVisibility(View.GONE); // Hide FAB for Profile tab
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        fab.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The button is hidden on the profile tab, so only positions 0 and 1 have an
                // action.
                if (viewPager.getCurrentItem() == 0) {
                    Navigator.getInstance().startActivity(UsersActivity.class);
                } else if (viewPager.getCurrentItem() == 1) {
                    Navigator.getInstance().startActivity(GroupsAddActivity.class);
                }
            }
        });

        AppUtils.setupStatusBar(activity);

        // Enabled from the start, so this callback replaces the default back behaviour and the
        // screen closes only through handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                handleBackPress();
            }
        });

        setupMenu();
    }

    /**
     * The provider is tied to the RESUMED state, so the menu is only present while this screen is
     * resumed.
     */
    private void setupMenu() {
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Inflate the menu; this adds items to the action bar if it is present.
                menuInflater.inflate(R.menu.menu_main, menu);
                // Fonts are applied right after inflation, because the spans replace the titles
                // that were just inflated.
                applyMenuFonts(menu, activity);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Handle the menu selection
                final int itemId = menuItem.getItemId();

                if (itemId == R.id.action_settings) {
                    Navigator.getInstance().openSettings();
                    return true;
                } else if (itemId == R.id.action_share) {
                    AppUtils.shareApp(activity);
                    return true;
                }

                // Returning false leaves any other menu id to other handlers.
                return false;
            }
        }, this, Lifecycle.State.RESUMED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults,
                                           int deviceId) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId);
        // camera permission request
        if (requestCode == 2030) {
            try {
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (profileFragment != null)
                        profileFragment.openCamera();
                }
            } catch (Exception ex) {
                AppUtils.logError(ex);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return from another screen, not only on first launch.
        AppUtils.setOnlineStatus(1);

        // Ask for notification permission
        requestNotificationPermission();
    }
}
