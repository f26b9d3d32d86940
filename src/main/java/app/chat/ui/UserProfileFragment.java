/*
 * Shows one user's profile: username, email, about text, gender, profile image and cover image.
 * The user is the one named by the userId intent extra, or the signed-in user when that extra is
 * empty. A listener on that user's Users entry refills the views on every change, and for another
 * user it applies their privacy flags, hiding the email and replacing the photo. The message
 * button is shown only on another user's profile and opens a conversation with userId.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.ResourceIds;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import listeners.SafeClickListener;

public class UserProfileFragment extends BaseFragment {

    /**
     * username and imageUrl are updated by the listener and read by the image click handler, so
     * the viewer gets the latest snapshot's values; imageUrl stays null until the first snapshot
     * arrives.
     */
    public String username = "", imageUrl, about = "", userId = "";
    public CircleImageView profileImage;
    public ImageView coverImage;
    /**
     * -1 means not specified, 1 male, and any other value is shown as female by the gender text
     * below.
     */
    public int gender = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.StringIds2.fragment_user_profile, container, false);
        FloatingActionButton messageButton = view.findViewById(ResourceIds.LargeResourceIds.fab_message);
        profileImage = view.findViewById(ResourceIds.LargeResourceIds.img_profile);
        coverImage = view.findViewById(ResourceIds.LargeResourceIds.img_cover);
        TextView usernameText = view.findViewById(ResourceIds.LargeResourceIds.txt_username);
        TextView emailText = view.findViewById(ResourceIds.LargeResourceIds.txt_email);
        TextView aboutText = view.findViewById(ResourceIds.LargeResourceIds.txt_about);
        TextView genderText = view.findViewById(ResourceIds.LargeResourceIds.txt_gender);

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String intentId = requireActivity().getIntent().getStringExtra("userId");

        // A missing or empty extra falls back to the signed-in user's own profile.
        if (AppUtils.isEmptyString(intentId)) {
            userId = currentUser.getUid();
        } else {
            userId = intentId;
        }

        // No message button on the own profile
        if (userId.equalsIgnoreCase(currentUser.getUid())) {
            messageButton.hide();
        } else {
            messageButton.show();
        }

        profileImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Reads the fields at click time, so the viewer uses whatever the latest snapshot
                // stored, including a replaced photo.
                Navigator.getInstance().openImageViewer(v, imageUrl, username);
            }
        });

        // Strings are resolved once here, before the listener is registered, and captured for use
        // in every snapshot.
        String aboutDefault = context.getString(ResourceIds.StringIds3.about_default);
        String genderNot = getString(ResourceIds.StringIds3.gender_not_specified);
        String genderMale = getString(ResourceIds.StringIds3.gender_male);
        String genderFemale = getString(ResourceIds.StringIds3.gender_female);
        String emailHidden = context.getString(ResourceIds.StringIds3.email_hidden);

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(userId);
        listen(databaseReference, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    User user = snapshot.getValue(User.class);

                    username = user.getUsername();
                    usernameText.setText(username);

                    String email = user.getEmail();
                    imageUrl = user.getImageURL();

                    // Privacy flags apply only when viewing someone else; on the own profile the
                    // real email and photo are always shown.
                    if (!userId.equalsIgnoreCase(currentUser.getUid())) {
                        if (user.isHideEmail()) {
                            email = emailHidden;
                        }

                        if (user.isHideProfilePhoto()) {
                            // A hidden photo is replaced by a fixed image address, which also
                            // feeds the cover image and the image viewer.
                            imageUrl = "https://i.ibb.co/mTX9q3c/img.png";
                        }
                    }

                    gender = user.getGenders();
                    about = user.getAbout();

                    emailText.setText(email);
                    aboutText.setText(AppUtils.isEmptyString(about) ? aboutDefault : about);

                    // Worked mapping: gender -1 gives the not-specified text, 1 gives male, and 2
                    // or any other value gives female.
                    genderText.setText((gender == -1) ? genderNot : gender == 1 ? genderMale : genderFemale);

                    AppUtils.loadProfileImage(getContext(), imageUrl, profileImage);
                    // The cover is loaded from the same imageUrl as the profile picture.
                    AppUtils.loadCoverImage(getContext(), imageUrl, coverImage);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        messageButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens messages for the userId resolved above, which never equals the own uid
                // here because the button is hidden in that case.
                Navigator.getInstance().openMessages(userId);
            }
        });
        return view;
    }
}
