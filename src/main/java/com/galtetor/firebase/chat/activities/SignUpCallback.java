/*
 * Completes a Google sign-in by writing the user's profile to their "Users" record, after
 * LoginActivity has read that record once. The snapshot decides the write: an existing record is
 * patched with updateChildren, which keeps fields not in the map, and a missing one is created
 * with setValue plus extra creation fields. Both branches end by opening MainActivity. The
 * callback holds the LoginActivity so it can hide that screen's progress and write through its
 * userReference.
 */
package com.galtetor.firebase.chat.activities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;

import chat.ui.AppUtils;
import chat.ui.Navigator;

public class SignUpCallback implements ValueEventListener {
    private final String userId;
    private final FirebaseUser user;
    private final String displayName;
    private final String socialToken;
    /**
     * Used for its progress display and for userReference, which LoginActivity sets to this user's
     * record before registering this callback.
     */
    private final LoginActivity activity;

    public SignUpCallback(LoginActivity activity, String userId, FirebaseUser user, String displayName, String socialToken) {
        this.activity = activity;
        this.userId = userId;
        this.user = user;
        this.displayName = displayName;
        this.socialToken = socialToken;
    }

    /**
     * A failed or cancelled read only clears progress; no message is shown and no profile is
     * written.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // reading the user profile failed or was cancelled
        activity.hideProgress();
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        try {
            // user profile fields to store in the database
            Map<String, Object> profile = new HashMap<>();
            profile.put("id", userId);
            profile.put("email", user.getEmail());
            profile.put("username", AppUtils.formatUsername(displayName));
            profile.put("password", user.getEmail());
            // A missing or empty photo URL is stored as "default". Otherwise the URL is
            // form-encoded as UTF-8; for example "/" becomes "%2F" and a space becomes "+".
            profile.put("imageURL", AppUtils.isNullOrEmpty(user.getPhotoUrl()) ? "default" : URLEncoder.encode(user.getPhotoUrl().toString(), "UTF-8"));
            profile.put("isOnline", 1);
            // Example: a display name of " Ann Lee " is stored for search as "ann lee". A null
            // name throws here, and the catch below shows the message as a toast.
            profile.put("search", Objects.requireNonNull(displayName).toLowerCase().trim());
            profile.put("signup_type", "Google");
            profile.put("social_token", socialToken);

            // A record with children counts as an existing profile. Its completion listener opens
            // MainActivity whether or not the update succeeded.
            if (snapshot.hasChildren()) {
                // Profile Exists, just update user data
                FirebaseDatabase
                        .getInstance()
                        .getReference("Users")
                        .child(userId)
                        .updateChildren(profile)
                        .addOnCompleteListener(task -> {
                            // user data update complete, go to main activity
                            Navigator.getInstance().startActivityNewTask(MainActivity.class);
                        });
            } else {
                // Profile not found, new login - Register new user
                profile.put("version", "4.0");
                profile.put("active", true);
                profile.put("createdAt", AppUtils.currentTimestamp());

                // setValue replaces the whole record with the map, which now also holds the
                // creation fields added just above.
                activity
                        .userReference
                        .setValue(profile)
                        .addOnCompleteListener(task -> onUserSaved(task));
            }
        } catch (Exception ex) {
            // an error while saving the profile ends the progress and is shown
            activity.hideProgress();
            AppUtils.logError(ex);
            Navigator.getInstance().showToast(ex.getLocalizedMessage());
        }
    }

    /**
     * Progress is hidden on both branches. A failed save shows the exception's localized message
     * and stays on the login screen.
     */
    private void onUserSaved(Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                activity.hideProgress();

                Navigator.getInstance().startActivityNewTask(MainActivity.class);
            } else {
                activity.hideProgress();
                Navigator.getInstance().showToast(Objects.requireNonNull(task.getException()).getLocalizedMessage());
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }
}
