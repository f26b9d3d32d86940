/*
 * Shows a small profile card for either a user or a group passed in the "groupObject" extra, with
 * its picture and name, plus buttons that open the chat, the details screen or a full-size image.
 * The extra is first read as a User; any exception from that attempt switches the activity into
 * group mode and reads it as Groups instead. Every later click handler branches on groupMode to
 * pick the user or group target.
 */
package com.galtetor.firebase.chat.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;

import com.bumptech.glide.request.RequestOptions;

import listeners.SafeClickListener;

import chat.ui.AppUtils;
import chat.ui.Navigator;

public class ProfileDialogActivity extends AppCompatActivity {
    public Activity activity;
    public Groups group;
    public String displayName;
    public User user;
    /**
     * Stays false unless reading the extra as a User throws; it then decides the placeholder image
     * and every navigation target.
     */
    public boolean groupMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_dialog);

        activity = this;

        String profileImage;

        Intent intent = getIntent();

        // A wrong-typed or null extra ends here in the catch block: either the User cast throws or
        // getUsername is called on null, e.g. a Groups object sent to this screen takes the group
        // path.
        try {
            if (AppUtils.isAndroid13OrAbove())
                user = intent.getSerializableExtra("groupObject", User.class);
            else
                user = (User) intent.getSerializableExtra("groupObject");

            this.displayName = user.getUsername();
            profileImage = user.getImageURL();

        } catch (Exception e) {
            // From here on, every lookup in group mode uses group rather than user.
            groupMode = true;
            if (AppUtils.isAndroid13OrAbove())
                group = intent.getSerializableExtra("groupObject", Groups.class);
            else
                group = (Groups) intent.getSerializableExtra("groupObject");

            this.displayName = group.getGroupName();
            profileImage = group.getGroupImg();
        }

        try {
            TextView username = findViewById(R.id.username);
            ImageView profilePic = findViewById(R.id.profile_image);

            // The placeholder matches the mode, so a missing or still-loading picture shows a
            // group icon or a user icon.
            Glide.with(this).load(profileImage)
                    .apply(groupMode ? new RequestOptions().placeholder(R.drawable.ic_group_placeholder) : new RequestOptions().placeholder(R.drawable.ic_user_placeholder)).into(profilePic);

            username.setText(displayName);

            ImageView chatIcon = findViewById(R.id.bottomBarMessages);
            ImageView infoIcon = findViewById(R.id.bottomBarInfo);

            // The chat and info buttons both close this card after starting the next screen.
            chatIcon.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (groupMode) {
                        Navigator.getInstance().openGroupMessages(group);
                    } else {
                        Navigator.getInstance().openMessages(user.getId());
                    }
                    finish();
                }
            });

            infoIcon.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (groupMode) {
                        Navigator.getInstance().openGroupParticipants(activity, group);
                    } else {
                        Navigator.getInstance().openUserProfile(user.getId());
                    }
                    finish();
                }
            });

            // Unlike the two buttons, tapping the picture does not call finish, so the card stays
            // behind the image viewer; groups use the transition variant of the viewer with an
            // empty last argument.
            profilePic.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    try {
                        if (groupMode) {
                            Navigator.getInstance().openImageViewerWithTransition(view, group.getGroupImg(), group.getGroupName(), "");
                        } else {
                            Navigator.getInstance().openImageViewer(view, user.getImageURL(), displayName);
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }
}
