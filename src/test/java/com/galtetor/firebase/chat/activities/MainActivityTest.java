/*
 * Exercises MainActivity after sign-in: the header bound live to the user record, and the fixes
 * start-up writes to that record. It also covers the gender prompt, the tabs with their floating
 * button, the menu, the two-press back exit, the notification permission, and the ad banner that
 * waits for connectivity. text searches a view tree depth first for a TextView with exactly the
 * given text and returns the first match or null. icon reads which drawable resource the floating
 * button currently shows. Some checks depend on other threads or on the wall clock, so
 * Thread.sleep and TestData.await are used alongside running the main looper.
 */
package com.galtetor.firebase.chat.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static TextView text(View root, CharSequence text) {
        // contentEquals compares characters, so a styled CharSequence in the view still matches a
        // plain string.
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) return (TextView) root;
        // The loop only runs for ViewGroups; any other view ends the search at that node with
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int icon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenFromSignIn() throws Exception {
        String uid = TestData.account("ann@example.com", "Ann");
        // A gender of -1 and a missing banned flag set up the two things the screen fixes when it
        // starts.
        TestData.put("Users/" + uid + "/genders", -1);
        TestData.put("Users/" + uid + "/banned", null);
        // Notifications are already granted, so the screen requests no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = TestData.open(MainActivity.class);

        // header, online mark, missing banned written, gender asked
        assertEquals("Ann", ((TextView) main.findViewById(R.id.username_text)).getText().toString());
        assertEquals(1L, TestData.value("Users/" + uid + "/isOnline"));
        assertEquals(false, TestData.value("Users/" + uid + "/banned"));
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // asked once, though the record changed since
        AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the gender list is stored as 2.
        shadowOf(gender).clickOnItem(1);
        TestData.idle();
        assertEquals(2L, TestData.value("Users/" + uid + "/genders"));
        assertFalse(gender.isShowing());
        // A 7-pixel-wide local picture becomes imageURL, so the header bitmap's width shows that
        // the header loaded it.
        String picture = Uri.fromFile(TestData.picture("ann.png", 7)).toString();
        Map<String, Object> changes = Map.of("username", "Ann Lee", "imageURL", picture);
        // The record changes after the screen is open, and the header follows because it listens
        // to Users/uid.
        FirebaseDatabase.getInstance().getReference("Users/" + uid).updateChildren(changes);
        TestData.idle();
        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.username_text)).getText().toString());
        assertEquals(7, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.profile_image)).getDrawable()).getBitmap().getWidth());

        // tabs and FAB
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        View fab = main.findViewById(R.id.fab);
        assertNotNull(text(main.findViewById(R.id.tab_layout), "Chats"));
        fab.performClick();
        TestData.assertOpens(UsersActivity.class, TestData.nextStarted(main));
        // The Groups tab moves the pager to page 1 and swaps the button icon, after which the
        // button opens group creation instead of users.
        text(main.findViewById(R.id.tab_layout), "Groups").performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ic_group, icon(main));
        // A second press on the same button goes through TestData.tap, past the safe-click pause,
        // so it is not swallowed.
        TestData.tap(fab);
        TestData.assertOpens(GroupsAddActivity.class, TestData.nextStarted(main));
        // The profile picture jumps to page 2, where the floating button is hidden.
        main.findViewById(R.id.profile_image).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, fab.getVisibility());

        // menu
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        TestData.assertOpens(SettingsActivity.class, TestData.nextStarted(main));
        // Share opens a chooser that wraps an ACTION_SEND intent.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_share));
        Intent share = TestData.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // back: Profile -> Chats, then "press back again", then close
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(R.drawable.ic_chat, icon(main));
        // On Chats the first back press only shows the hint; the one after the one-second idle
        // still falls within two seconds of wall time, so it closes.
        main.onBackPressed();
        assertNotNull(text(main.findViewById(R.id.coordinator_layout), main.getString(R.string.press_back_again)));
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotClose() throws InterruptedException {
        TestData.account("ann@example.com", "Ann");
        MainActivity main = TestData.open(MainActivity.class);
        main.onBackPressed();
        Thread.sleep(2100); // the screen times back presses by the wall clock
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNotNull(text(main.findViewById(R.id.coordinator_layout), main.getString(R.string.press_back_again)));
    }

    @Test
    public void refusedNotificationsOfferTheAppSettings() throws Exception {
        TestData.account("ann@example.com", "Ann");
        MainActivity main = TestData.open(MainActivity.class);
        // Without the permission granted, opening the screen asks for POST_NOTIFICATIONS.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // Denying it shows a message whose Settings action opens this app's details page.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED}, 0);
        View content = main.findViewById(android.R.id.content);
        assertNotNull(text(content, main.getString(R.string.notification_permission_denied)));
        text(content, main.getString(R.string.settings)).performClick();
        Intent settings = TestData.nextStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void adsStartOnceWhenConnectivityIsSeen() throws Exception {
        TestData.account("ann@example.com", "Ann");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at start, so no ad view is added to the view held in banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = TestData.open(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.z0);
        // Ads start off the main thread, so the test waits for that thread before idling and
        // checking that nothing was added.
        Thread.sleep(200);
        TestData.idle();
        assertEquals(0, banner.getChildCount());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each registered network callback is told that a network is available, as the platform
        // would report on connecting.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(ShadowNetwork.newInstance(1));
        TestData.await(() -> banner.getChildCount() > 0); // ads start on a thread of their own
        View first = banner.getChildAt(0);
        assertTrue(first instanceof AdManagerAdView);
        // A second availability report must not start ads again, so the same view stays first in
        // the banner.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(ShadowNetwork.newInstance(1));
        Thread.sleep(200);
        TestData.idle();
        assertSame(first, banner.getChildAt(0));
    }
}
