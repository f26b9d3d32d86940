/*
 * Starts the app's screens and shows toasts from one instance, which is built from a context by
 * init and reached through getInstance. getInstance returns null until init has run. Each screen
 * opener builds an explicit intent and puts its arguments under the shared EXTRA_ keys. It then
 * hands the intent to start, which launches from the activity that ActivityTracker reports as
 * current, or else from the stored application context. Toasts are moved onto the main thread, so
 * any thread may call them, and openUserAvatar reads the user from the database before it opens
 * anything.
 */
package chat.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.core.ActivityTracker;

import com.galtetor.firebase.chat.activities.GroupParticipantsActivity;
import com.galtetor.firebase.chat.activities.GroupsMessagesActivity;
import com.galtetor.firebase.chat.activities.ImageViewerActivity;
import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.OnBoardingActivity;
import com.galtetor.firebase.chat.activities.ProfileDialogActivity;
import com.galtetor.firebase.chat.activities.SettingsActivity;
import com.galtetor.firebase.chat.activities.ViewUserProfileActivity;
import com.galtetor.firebase.chat.activities.WebViewActivity;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.io.Serializable;

/**
 * Starts the app's screens and shows toasts. Holds the application context; the screen in front
 * comes from {@link ActivityTracker}.
 */
public final class Navigator {

    /**
     * Extra keys for intents: the opened screens read their arguments under these same strings, so
     * a key changed here must be changed where it is read too.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_GROUP = "groupObject";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ASSET = "asset";
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    public static final String EXTRA_SUBTITLE = "subtitle";

    private static Navigator instance;

    private final Context appContext;

    private Navigator(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Each call replaces the previous instance, so calling it again with another context rebinds
     * to that context's application.
     */
    public static synchronized void init(Context context) {
        instance = new Navigator(context);
    }

    public static Navigator getInstance() {
        return instance;
    }

    /**
     * Starts from the screen in front, or from the application context in a new task when there is
     * none.
     */
    private void start(Intent intent, Bundle options) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent, options);
        } else {
            // Android throws when an activity is started from a non-activity context without
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added on this fallback path only.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent, options);
        }
    }

    public void startActivity(Class<?> screen) {
        start(new Intent(appContext, screen), null);
    }

    /**
     * Opens the screen as the only one of a new task, so back leaves the app instead of returning.
     */
    public void startActivityNewTask(Class<?> screen) {
        Intent intent = new Intent(appContext, screen);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. The
        // launch also goes straight through the application context and ignores the current
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }

    // ---------------------------------------------------------------------------------- Toasts

    public void showToast(String message) {
        // A toast must be made on a thread with a looper. Off the main thread the call is posted
        // to the main looper and enters this method again, where the first branch shows it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }

    public void showToast(int stringId) {
        showToast(appContext.getString(stringId));
    }

    /**
     * This wrapper and the one below only forward to showToast, so all four toast methods behave
     * the same.
     */
    public void showToastFromResource(int stringId) {
        showToast(stringId);
    }

    public void showToastMessage(String message) {
        showToast(message);
    }

    // ---------------------------------------------------------------------------------- Screens

    public void openSettings() {
        startActivity(SettingsActivity.class);
    }

    /**
     * With status true the intro only closes when done (opened again from the settings).
     */
    public void openOnBoarding(boolean status) {
        Intent intent = new Intent(appContext, OnBoardingActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        start(intent, null);
    }

    /**
     * Shows an html page from the app's assets, for example "about_us.html".
     */
    public void openWebView(String title, String assetName) {
        Intent intent = new Intent(appContext, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ASSET, assetName);
        start(intent, null);
    }

    public void openMessages(String userId) {
        Intent intent = new Intent(appContext, MessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        start(intent, null);
    }

    public void openGroupMessages(Groups group) {
        Intent intent = new Intent(appContext, GroupsMessagesActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        start(intent, null);
    }

    /**
     * openGroup and openUser only forward to the chat screens for a group and a user.
     */
    public void openGroup(Groups group) {
        openGroupMessages(group);
    }

    public void openUser(String userId) {
        openMessages(userId);
    }

    public void openUserProfile(String userId) {
        Intent intent = new Intent(appContext, ViewUserProfileActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        start(intent, null);
    }

    /**
     * Shows the small profile dialog of a {@link User} or a {@link Groups}.
     */
    public void openProfileDialog(Serializable userOrGroup) {
        Intent intent = new Intent(appContext, ProfileDialogActivity.class);
        // Users and groups both go under EXTRA_GROUP, so the key alone does not tell which kind
        // the extra holds.
        intent.putExtra(EXTRA_GROUP, userOrGroup);
        start(intent, null);
    }

    public void openGroupAvatar(Groups group) {
        openProfileDialog(group);
    }

    /**
     * Reads Users/&lt;userId&gt; once and shows that user's profile dialog.
     */
    public void openUserAvatar(String userId) {
        AppUtils.getUsersReference().child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing user node opens nothing, and a cancelled read opens nothing either,
                // because onCancelled is empty.
                if (snapshot.exists()) {
                    openProfileDialog(snapshot.getValue(User.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public void openGroupParticipants(Activity activity, Groups group) {
        // Unlike the other openers, this starts from the given activity and skips start, so it
        // never adds FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity, GroupParticipantsActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        activity.startActivity(intent);
    }

    public void openImageViewer(View view, String imageUrl, String title) {
        // An empty subtitle is passed rather than null, so the viewer always receives a string for
        // EXTRA_SUBTITLE.
        openImageViewerWithTransition(view, imageUrl, title, "");
    }

    /**
     * Opens the full-screen image viewer, growing out of the tapped view.
     */
    public void openImageViewerWithTransition(View view, String imageUrl, String title, String subtitle) {
        Intent intent = new Intent(appContext, ImageViewerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SUBTITLE, subtitle);
        // The scale-up starts from the view's own bounds, at offset 0,0 with its current width and
        // height.
        start(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }
}
