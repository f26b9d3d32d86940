/*
 * Reads the signed-in user's record once and sets two switches from its hideEmail and
 * hideProfilePhoto values. Only after that does it attach listeners that write each later toggle
 * back as a single boolean field. Each toggle writes at once through AppUtils.updateUserField;
 * there is no separate save step.
 */
package com.galtetor.firebase.chat.activities.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.galtetor.firebase.chat.activities.BaseActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.ui.AppUtils;

/**
 * Switches that hide one's e-mail and picture from other users, kept as the Users/&lt;uid&gt; fields
 * hideEmail and hideProfilePhoto.
 */
public class PrivacySettingActivity extends BaseActivity {

    public SwitchCompat hideEmailSwitch;
    public SwitchCompat hidePhotoSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.privacy);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        hideEmailSwitch = findViewById(R.id.switch_hide_email);
        hidePhotoSwitch = findViewById(R.id.switch_hide_photo);
        // currentUser is an inherited field. The screen needs a signed-in user: getCurrentUser
        // returns null when nobody is signed in, and getUid would then throw.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid = currentUser.getUid();

        // The stored state is shown before the listeners are set, so showing it writes nothing.
        AppUtils.getUsersReference().child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The read happens once, so later remote changes to these fields do not move the
                // switches while the screen stays open.
                User user = snapshot.getValue(User.class);
                // If there is no record, the switches keep their layout state, but the listeners
                // below are still attached.
                if (user != null) {
                    hideEmailSwitch.setChecked(user.isHideEmail());
                    hidePhotoSwitch.setChecked(user.isHideProfilePhoto());
                }
                hideEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                        AppUtils.updateUserField(uid, "hideEmail", isChecked));
                hidePhotoSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                        AppUtils.updateUserField(uid, "hideProfilePhoto", isChecked));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
