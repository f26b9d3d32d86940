/*
 * Shows a user's profile read from the Users node and, when the host activity passes no userId,
 * lets the signed-in user change the picture and About text or delete the account. A new picture
 * goes from the source menu through galleryLauncher (gallery or camera), then the oval cropper in
 * cropLauncher, then a Storage upload whose download URL is written to the record. Deletion is a
 * chain of single reads: after the dialog checks the user, deleteUserData, loadGroups,
 * removeUserFromGroups and deleteUserTokens remove chats, groups, memberships and tokens. The
 * Firebase Auth account is then removed by the path matching signupType, and LogoutListener or
 * signOutUser ends on the login screen. The public fields are shared state: the record listener
 * fills email, signupType and socialToken, and the id lists carry results from one deletion step
 * to the next.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import chat.ui.AppUtils;
import chat.ui.Navigator;
import chat.ui.Preferences;
import chat.ui.ProgressDialogs;

import com.galtetor.firebase.chat.activities.LoginActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.shobhitpuri.custombuttons.GoogleSignInButton;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import config.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;

import listeners.SafeClickListener;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.core.app.ActivityCompat;

import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    public CircleImageView profileImage;
    /**
     * Values of the shown user's record, filled by the listener in onCreateView. email is compared
     * with the typed address in both delete dialogs, and signupType picks the dialog controls and
     * the final deletion path. socialToken is the Google ID token for reauthentication. password
     * is set only after the delete dialog's reauthentication succeeds, so reauthenticateWithEmail
     * can reuse it.
     */
    public String about = "", email = "", password = "", username = "", imageUrl, socialToken = "", signupType = "Email";
    /**
     * Gender code from the record: -1 is shown as unknown, 1 as male, any other value as female.
     */
    public int gender = -1;

    /**
     * Points at the shown user's record in onCreateView; onImageUploaded repoints it at the
     * signed-in user's record before writing imageURL.
     */
    public DatabaseReference userReference;
    public StorageReference storageReference;
    /**
     * The last image upload; cropLauncher checks it, so a new crop is refused with a toast while
     * an earlier upload is still running.
     */
    public StorageTask<UploadTask.TaskSnapshot> uploadTask;

    public FirebaseUser currentUser;
    /**
     * galleryUri is the picked or captured source given to the cropper; imageUri is the cropped
     * result that is uploaded and set on profileImage.
     */
    public Uri galleryUri, imageUri;

    /**
     * Scratch lists of the deletion chain: each step fills one and a later step reads it.
     * deleteUserData clears all four first, so a repeated deletion starts empty. groupMemberIds
     * holds the members of every group the user administers in one flat list, duplicates included.
     */
    public final List<String> chatIds = new ArrayList<>(),
            groupIds = new ArrayList<>(),
            groupMemberIds = new ArrayList<>(),
            joinedGroupIds = new ArrayList<>();

    public String userUid;
    /**
     * Camera output file, set only by openCamera and reset by showImageSourceDialog; a non-null
     * value tells galleryLauncher that the result came from the camera.
     */
    public File photoFile = null;

    public ImageView editNameIcon, editAboutIcon;
    public MaterialButton deleteAccountButton;

    /**
     * Serves both the gallery picker and the camera. On RESULT_OK the source URI is taken from
     * photoFile when the camera wrote one, otherwise from the returned intent, and cropping
     * starts; any other result code does nothing.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri resultUri;
            if (photoFile != null) {
                resultUri = Uri.fromFile(photoFile);
            } else {
                Intent data = result.getData();
                // For ACTION_GET_CONTENT the chosen image's content URI arrives as the result
                // intent's data.
                resultUri = data.getData();
            }
            galleryUri = resultUri;
            launchCropper();
        }
    });

    /**
     * Receives the cropper's result, keeps the cropped URI in imageUri and uploads it, unless
     * uploadTask is still running; in that case the crop is dropped after a toast.
     */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            CropImageView.CropResult resultCrop = CropImage.getActivityResult(data);
            imageUri = resultCrop.getUri();
            if (uploadTask == null || !uploadTask.isInProgress()) {
                uploadProfileImage();
            } else {
                Navigator.getInstance().showToastFromResource(R.string.uploadInProgress);
            }
        }
    });

    /**
     * Opens the oval cropper on galleryUri with a fixed aspect ratio and guidelines shown on
     * touch; the result goes to cropLauncher. A failure to build or launch the intent is only
     * logged, so the image change stops without a message.
     */
    private void launchCropper() {
        try {
            Intent cropIntent = CropImage.activity(galleryUri)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setFixAspectRatio(true)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .getIntent(activity);
            cropLauncher.launch(cropIntent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Asks any app that returns one image to pick it; photoFile is still null from
     * showImageSourceDialog, so galleryLauncher reads the URI from the result.
     */
    private void launchGalleryPicker() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            galleryLauncher.launch(intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows a centred menu with gallery and camera items; the tapped item goes to
     * onImageSourceSelected and the menu closes itself. Errors while building or showing it are
     * logged.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "UseRequireInsteadOfGet"})
    private void showImageSourceDialog() {
        try {
            // Cleared before each choice so a file or pick from an earlier attempt is not mistaken
            // by galleryLauncher for the new result.
            photoFile = null;
            galleryUri = null;
            // Item order is only visual; onImageSourceSelected tells the items apart by title
            // text.
            List<PowerMenuItem> items = new ArrayList<>();
            items.add(new PowerMenuItem(getString(R.string.gallery), false, R.drawable.gallery));
            items.add(new PowerMenuItem(getString(R.string.camera), false, R.drawable.camera));

            new PowerMenu.Builder(activity)
                    .addItemList(items)
                    .setAnimation(MenuAnimation.ELASTIC_CENTER)
                    .setCircularEffect(CircularEffect.BODY)
                    .setPadding(0)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(AppUtils.getMenuTextColor(activity))
                    .setTextSize(15)
                    .setMenuColor(Color.WHITE)
                    .setBackgroundColor(Color.WHITE)
                    .setSelectedEffect(true)
                    .setSelectedTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                    .setSelectedMenuColor(ContextCompat.getColor(activity, R.color.divider))
                    .setDismissIfShowAgain(true)
                    .setAutoDismiss(true)
                    .setOnMenuItemClickListener((position, item) -> onImageSourceSelected(position, item))
                    .build()
                    .showAtCenter(getView());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears Credential Manager sign-in state asynchronously, with the callback run on the main
     * thread; success does nothing and failure is only logged. It is static, so it needs a
     * Context; signOutUser calls it only for Google accounts. The outer catch silently drops a
     * failure to create the manager.
     */
    public static void clearCredentials(Context context) {
        try {
            CredentialManager credentialManager = CredentialManager.create(context);
            try {
                credentialManager.clearCredentialStateAsync(
                        new ClearCredentialStateRequest(),
                        new CancellationSignal(),
                        ContextCompat.getMainExecutor(context),
                        new CredentialManagerCallback<Void, ClearCredentialException>() {
                            @Override
                            public void onResult(@NonNull Void result) {
                            }

                            @Override
                            public void onError(@NonNull ClearCredentialException error) {
                                Log.e("TAG", "Couldn't clear user credentials: " + error.getLocalizedMessage());
                            }
                        }
                );

            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uploads imageUri to the Uploads folder under a name built from the current time in
     * milliseconds and the file's extension, such as 123456789.jpg, then asks for the file's
     * download URL. Without an image only a toast appears.
     */
    private void uploadProfileImage() {
        if (imageUri != null) {
            ProgressDialogs.showProgressText(activity, R.string.uploadingImage);
            String imageFileName = System.currentTimeMillis() + "." + AppUtils.getFileExtension(requireContext(), imageUri);
            StorageReference imgRef = storageReference.child(imageFileName);
            uploadTask = imgRef.putFile(imageUri);
            // A failed upload rethrows its exception, so the chained task fails without requesting
            // a URL; on success the download URL becomes the chained result. onImageUploaded is
            // attached as the complete listener and so runs on failure too, alongside the failure
            // listener that logs, toasts and dismisses the progress.
            uploadTask.continueWithTask(task -> {
                if (!task.isSuccessful()) {
                    throw Objects.requireNonNull(task.getException());
                }
                return imgRef.getDownloadUrl();
            }).addOnCompleteListener(this::onImageUploaded).addOnFailureListener(e -> {
                AppUtils.logException(e);
                Navigator.getInstance().showToast(e.getMessage());
                ProgressDialogs.dismissProgress();
            });
        } else {
            Navigator.getInstance().showToastFromResource(R.string.noImage);
        }
    }

    /**
     * Reached at the end of the email deletion chain: reauthenticates with the loaded email and
     * the password saved by the delete dialog, then onEmailReauthComplete deletes the Auth
     * account. Without a signed-in user nothing happens and the chain stops.
     */
    public void reauthenticateWithEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            AuthCredential credential = EmailAuthProvider.getCredential(email, password);
            user.reauthenticate(credential)
                    .addOnCompleteListener(task -> onEmailReauthComplete(user, task));
        }
    }

    /**
     * Final step for non-email accounts, after hiding the progress. For social "Google" the user
     * is reauthenticated with socialToken as ID token before deletion; other types are deleted
     * directly, and both end in onSocialDeleteComplete. If starting either call throws,
     * signOutUser runs instead, removing the Users record and signing out without deleting the
     * Auth account.
     */
    public void deleteAccount(String social) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            try {
                hideProgress();
                if (social.equalsIgnoreCase("Google")) {
                    AuthCredential credential = GoogleAuthProvider.getCredential(socialToken, null);
                    user.reauthenticate(credential)
                            .addOnCompleteListener(task -> onGoogleReauthComplete(user, social, task));
                } else {
                    user.delete().addOnCompleteListener(t -> onSocialDeleteComplete(user, social, t));
                }
            } catch (Exception e) {
                signOutUser(user, social);
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Starts data removal once the dialog has confirmed the user. Reads this user's Chats_v2 node
     * once, records and removes each entry, then deleteUserChats cleans the other side. loadGroups
     * is called right after the read is registered, not from its callback, so the chat branch runs
     * beside the group branch. Only the group branch goes on to tokens and account deletion.
     */
    public final void deleteUserData() {
        showProgress();
        chatIds.clear();
        groupIds.clear();
        groupMemberIds.clear();
        joinedGroupIds.clear();
        FirebaseDatabase.getInstance()
                .getReference("Chats_v2").child(userUid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot s : snapshot.getChildren()) {
                                    // Each key is later read as a node of Chats_v2 by
                                    // deleteUserChats, where this user's entry is removed.
                                    chatIds.add(s.getKey());
                                    s.getRef().removeValue();
                                }
                                deleteUserChats();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
        loadGroups();
    }

    /**
     * Finds the groups this user administers, records their ids and members and removes the group
     * nodes. It then removes each group's messages and the MembersGroups entries of all collected
     * members for it. removeUserFromGroups runs whether or not any such group exists.
     */
    public final void loadGroups() {
        FirebaseDatabase.getInstance()
                .getReference("Groups")
                .orderByChild("admin")
                .equalTo(userUid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            if (snapshot.exists()) {
                                try {
                                    // A record that fails to map, or has no members list, ends
                                    // this loop in the catch; ids already collected are still
                                    // cleaned below.
                                    for (DataSnapshot s : snapshot.getChildren()) {
                                        Groups groups = s.getValue(Groups.class);
                                        groupIds.add(groups.getId());
                                        groupMemberIds.addAll(groups.getMembers());
                                        s.getRef().removeValue();
                                    }
                                } catch (Exception ignored) {
                                }

                                // Every collected member is paired with every collected group:
                                // with 2 groups and 3 member entries, 6 MembersGroups paths of the
                                // form member, separator, group id are removed.
                                for (int i = 0; i < groupIds.size(); i++) {
                                    String groupId = null;
                                    try {
                                        groupId = groupIds.get(i);
                                        FirebaseDatabase.getInstance().getReference("GroupsMessages").child(groupId).getRef().removeValue();
                                    } catch (Exception ignored) {
                                    }
                                    // A separate try, so a failure removing messages still lets
                                    // the memberships be removed.
                                    try {
                                        for (int j = 0; j < groupMemberIds.size(); j++) {
                                            String memberId = groupMemberIds.get(j);
                                            FirebaseDatabase.getInstance()
                                                    .getReference("MembersGroups")
                                                    .child(memberId + Constants.MEMBER_KEY_SEPARATOR + groupId)
                                                    .getRef()
                                                    .removeValue();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }

                                removeUserFromGroups();
                            } else {
                                removeUserFromGroups();
                            }
                        } catch (Exception ignored) {
                        }

                    }
                });
    }

    /**
     * For each recorded chat id, listens on Chats_v2/<chatId> and removes the first child whose
     * key equals this user's uid, ignoring case. addValueEventListener keeps the listener
     * attached, so it runs again on every later change to that node.
     */
    public final void deleteUserChats() {
        for (int i = 0; i < chatIds.size(); i++) {
            String chatId = chatIds.get(i);
            FirebaseDatabase.getInstance().getReference("Chats_v2")
                    .child(chatId)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            try {
                                if (snapshot.exists()) {
                                    for (DataSnapshot s : snapshot.getChildren()) {
                                        if (s.getKey() != null && s.getKey().equalsIgnoreCase(userUid)) {
                                            s.getRef().removeValue();
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
        }
    }

    /**
     * Reads this user's groupsIn node under MembersGroups, keyed by uid, separator and "groupsIn",
     * then records each joined group id and removes the entries. For every joined group it then
     * removes this user's messages and drops the uid from the group's members list. Those
     * listeners are only registered before deleteUserTokens is called, so token removal does not
     * wait for them.
     */
    public final void removeUserFromGroups() {
        FirebaseDatabase.getInstance()
                .getReference("MembersGroups")
                .child(userUid + Constants.USER_KEY_SEPARATOR + "groupsIn")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot s : snapshot.getChildren()) {
                                    joinedGroupIds.add(s.getKey());
                                    s.getRef().removeValue();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            for (int i = 0; i < joinedGroupIds.size(); i++) {
                                String groupId = joinedGroupIds.get(i);
                                FirebaseDatabase.getInstance()
                                        .getReference("GroupsMessages")
                                        .child(groupId)
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }

                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                try {
                                                    if (snapshot.exists()) {
                                                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                                            Chat chat = dataSnapshot.getValue(Chat.class);
                                                            // Only messages whose sender equals this uid,
                                                            // ignoring case, are removed; a message without a
                                                            // sender throws and ends the loop through the catch.
                                                            if (chat.getSender().equalsIgnoreCase(userUid)) {
                                                                dataSnapshot.getRef().removeValue();
                                                            }
                                                        }
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        });

                                FirebaseDatabase.getInstance().getReference("Groups").child(groupId)
                                        .addValueEventListener(new ValueEventListener() {
                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }

                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                try {
                                                    if (snapshot.exists()) {
                                                        Groups groups = snapshot.getValue(Groups.class);
                                                        List<String> members = groups.getMembers();
                                                        // List.remove(Object) drops only the first matching
                                                        // entry, and the whole remaining list replaces the
                                                        // members child; for example [a, me, b] is written
                                                        // back as [a, b].
                                                        members.remove(userUid);
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("members", members);
                                                        snapshot.getRef().updateChildren(map);
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        });
                            }
                        } catch (Exception ignored) {
                        }
                        // Runs after this read succeeds, whether it found entries or not; a
                        // cancelled read stops the chain.
                        deleteUserTokens();
                    }
                });
    }

    /**
     * Removes the Tokens entry keyed by this uid, then, in its callback, the Others entry, then
     * picks the account deletion path. Email signups reauthenticate with the saved password; any
     * other type goes to deleteAccount. A cancelled read at either step ends the chain with no
     * account deletion.
     */
    public final void deleteUserTokens() {
        FirebaseDatabase.getInstance().getReference("Tokens")
                .orderByKey()
                .equalTo(currentUser.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot s : snapshot.getChildren()) {
                                    s.getRef().removeValue();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        FirebaseDatabase.getInstance().getReference("Others")
                                .orderByKey()
                                .equalTo(currentUser.getUid())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                    }

                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        try {
                                            if (snapshot.exists()) {
                                                for (DataSnapshot s : snapshot.getChildren()) {
                                                    s.getRef().removeValue();
                                                }
                                            }
                                        } catch (Exception ignored) {
                                        }

                                        // signupType comes from the record loaded in onCreateView;
                                        // the password used by the email path was stored when the
                                        // delete dialog's reauthentication succeeded.
                                        if (AppUtils.isEmailSignup(signupType)) {
                                            reauthenticateWithEmail();
                                        } else {
                                            deleteAccount(signupType);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * After the Auth account is gone, reads the Users record keyed by the uid once; LogoutListener
     * removes it and opens the login screen. A failed deletion keeps everything and reports the
     * error.
     */
    public final void onEmailDeleteComplete(FirebaseUser user, Task<Void> task) {
        if (task.isSuccessful()) {
            try {
                hideProgress();
                FirebaseDatabase.getInstance()
                        .getReference("Users")
                        .orderByKey()
                        .equalTo(user.getUid())
                        .addListenerForSingleValueEvent(new LogoutListener(ProfileFragment.this));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else {
            showFailure(task);
        }
    }

    /**
     * Second step of the email path: deletion is attempted only after reauthentication succeeds,
     * and either outcome ends in onEmailDeleteComplete or showFailure.
     */
    public final void onEmailReauthComplete(FirebaseUser user, Task<Void> task) {
        if (task.isSuccessful()) {
            user.delete().addOnCompleteListener(t -> onEmailDeleteComplete(user, t));
        } else {
            showFailure(task);
        }
    }

    /**
     * Social accounts finish with signOutUser, which removes the Users record, signs out and opens
     * login; a failed deletion reports the error.
     */
    public final void onSocialDeleteComplete(FirebaseUser user, String social, Task<Void> task) {
        if (task.isSuccessful()) {
            signOutUser(user, social);
        } else {
            showFailure(task);
        }
    }

    /**
     * Google path: the Auth account is deleted only after the socialToken reauthentication
     * succeeds.
     */
    public final void onGoogleReauthComplete(FirebaseUser user, String social, Task<Void> task) {
        if (task.isSuccessful()) {
            user.delete().addOnCompleteListener(t -> onSocialDeleteComplete(user, social, t));
        } else {
            showFailure(task);
        }
    }

    /** The account stays: the progress ends and the user is told why. */
    private void showFailure(Task<Void> task) {
        hideProgress();
        AppUtils.logException(task.getException());
        // A failed task carries its exception, and that exception's localized text is the message
        // shown.
        Navigator.getInstance().showToast(Objects.requireNonNull(task.getException()).getLocalizedMessage());
    }

    /**
     * Confirmation for the Google button: only the typed email is checked, trimmed and compared
     * with the loaded email ignoring case, and no password is asked. An empty field and a mismatch
     * give different toasts; a match closes the dialog and starts deleteUserData.
     */
    public final void confirmDeleteAccount(TextView emailText, AlertDialog dialog, View v) {
        String email = emailText.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Navigator.getInstance().showToast(activity.getString(R.string.enterEmail));
        } else if (!email.equalsIgnoreCase(this.email)) {
            Navigator.getInstance().showToast(activity.getString(R.string.emailIsNotMatched));
        } else {
            dialog.dismiss();
            deleteUserData();
        }
    }

    /**
     * Chooses the source by comparing the tapped title with the localized gallery string; any
     * other item opens the camera.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public final void onImageSourceSelected(int position, PowerMenuItem item) {
        CharSequence title = item.title;
        if (Objects.requireNonNull(title).toString().equalsIgnoreCase(getString(R.string.gallery))) {
            launchGalleryPicker();
        } else {
            openCamera();
        }
    }

    /**
     * Listeners are attached only for the own profile, so these branches only run there. The image
     * layout opens the source menu for email signups and the image viewer for others; the gender
     * row opens a dialog given the uid and current gender code.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pol) {
            if (AppUtils.isEmailSignup(signupType)) {
                showImageSourceDialog();
            } else {
                Navigator.getInstance().openImageViewer(v, imageUrl, username);
            }
        } else if (id == R.id.profileImage) {
            Navigator.getInstance().openImageViewer(v, imageUrl, username);
        } else if (id == R.id.layoutAbout) {
            showEditAboutDialog();
        } else if (id == R.id.layoutGender) {
            AppUtils.showGenderDialog(activity, currentUser.getUid(), gender);
        } else if (id == R.id.deleteAccount) {
            showDeleteAccountDialog();
        }
    }

    /**
     * Inflates the layout, decides whether the profile is the user's own, and attaches a listener
     * to the shown user's record that fills the shared fields and views.
     */
    @SuppressLint({"SetTextI18n", "UseRequireInsteadOfGet"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        final View imageLayout = v.findViewById(R.id.pol);
        profileImage = v.findViewById(R.id.profileImage);
        TextView usernameView = v.findViewById(R.id.usernameView);
        TextView emailView = v.findViewById(R.id.emailView);
        TextView aboutView = v.findViewById(R.id.aboutView);
        TextView genderView = v.findViewById(R.id.genderView);

        editNameIcon = v.findViewById(R.id.actionEditName);
        editAboutIcon = v.findViewById(R.id.actionEditAbout);

        RelativeLayout aboutLayout = v.findViewById(R.id.layoutAbout);
        RelativeLayout genderLayout = v.findViewById(R.id.layoutGender);

        deleteAccountButton = v.findViewById(R.id.deleteAccount);

        // Root folder for uploaded profile images; uploadProfileImage adds the file name.
        storageReference = FirebaseStorage.getInstance().getReference("Uploads");
        // A signed-in user is required: currentUser and userUid are read here without a check.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        userUid = currentUser.getUid();

        // A userId extra from the host activity selects another user's profile, which is shown
        // read-only with the edit icons and delete button hidden.
        String shownUserId = requireActivity().getIntent().getStringExtra("userId");
        // Without a user id the own profile is shown and can be edited
        if (AppUtils.isEmpty(shownUserId)) {
            shownUserId = currentUser.getUid();
            setActionViewsVisibility(View.VISIBLE);
            imageLayout.setOnClickListener(this);
            profileImage.setOnClickListener(this);
            aboutLayout.setOnClickListener(this);
            genderLayout.setOnClickListener(this);
            deleteAccountButton.setOnClickListener(this);
        } else {
            setActionViewsVisibility(View.GONE);
        }

        String userId = shownUserId;

        String noAbout = this.activity.getString(R.string.noSpecified);
        String unknown = getString(R.string.unknownGender);
        String female = getString(R.string.female);
        String male = getString(R.string.male);

        userReference = FirebaseDatabase
                .getInstance()
                .getReference("Users")
                .child(userId);
        // Keeps this record synced in the Firebase local cache even when no listener is active.
        userReference.keepSynced(true);
        listen(userReference, new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing record leaves the views and fields unchanged; a record fills the
                // shared fields that the edit and delete flows read.
                if (snapshot.hasChildren()) {
                    // Get user value
                    User user = snapshot.getValue(User.class);
                    username = user.getUsername();
                    signupType = user.getSignup_type();
                    try {
                        // A missing social token becomes an empty string.
                        socialToken = AppUtils.isEmpty(user.getSocial_token()) ? "" : user.getSocial_token();
                    } catch (Exception ignored) {
                    }
                    imageUrl = user.getMyImg();
                    usernameView.setText(username);
                    email = user.getEmail();
                    emailView.setText(email);
                    gender = user.getGenders();
                    about = user.getAbout();
                    aboutView.setText(AppUtils.isEmpty(about) ? noAbout : about);
                    // For example gender -1 shows unknown, 1 shows male, and 0 or 2 show female.
                    genderView.setText(gender == -1 ? unknown : gender == 1 ? male : female);
                    AppUtils.loadProfileImage(getContext(), imageUrl, profileImage);
                }
            }
        });
        return v;
    }

    /**
     * On success shows the cropped local image at once and writes the download URL to imageURL in
     * the signed-in user's record; on failure a toast appears. The progress dialog is dismissed
     * either way.
     */
    public final void onImageUploaded(Task<Uri> task) {
        if (task.isSuccessful()) {
            String downloadUrl = task.getResult().toString();
            profileImage.setImageURI(imageUri);
            userReference = FirebaseDatabase.getInstance()
                    .getReference("Users")
                    .child(currentUser.getUid());
            Map<String, Object> map = new HashMap<>();
            map.put("imageURL", downloadUrl);
            userReference.updateChildren(map);
        } else {
            Navigator.getInstance().showToastFromResource(R.string.imgUploadFailed);
        }
        ProgressDialogs.dismissProgress();
    }

    /**
     * Show Dialog for deleting Account
     */
    @SuppressLint("SetTextI18n, UseRequireInsteadOfGet")
    public final void showDeleteAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = activity.getLayoutInflater().inflate(R.layout.alert_delete_account, null);

        if (Preferences.getInstance().isRtl()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        builder.setView(view);

        LinearLayout passwordLayout = view.findViewById(R.id.passwordLayout);
        TextView emailText = view.findViewById(R.id.emailView);
        final TextView passwordText = view.findViewById(R.id.accountPassword);
        Button deleteBtn = view.findViewById(R.id.btn_delete);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        GoogleSignInButton googleSigninButton = view.findViewById(R.id.googleSignInButton);

        // Both controls start hidden; email signups then get the password field, Google signups
        // the Google button, and other types neither.
        passwordLayout.setVisibility(View.GONE);
        googleSigninButton.setVisibility(View.GONE);

        if (AppUtils.isEmailSignup(signupType)) {
            passwordLayout.setVisibility(View.VISIBLE);
        } else if (signupType.equalsIgnoreCase("Google")) {
            googleSigninButton.setVisibility(View.VISIBLE);
        }

        /* button click listener */
        final AlertDialog dialog = builder.create();

        cancelBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dialog.dismiss();
            }
        });

        // This button always uses the email and password check, whatever the signup type. The
        // typed email must match the loaded one ignoring case. On a successful reauthentication
        // the password is kept for reauthenticateWithEmail at the end of the chain, the dialog
        // closes and deletion starts.
        deleteBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String email = emailText.getText().toString().trim();
                String password = passwordText.getText().toString().trim();

                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    Navigator.getInstance().showToastFromResource(R.string.enterEmailAndPassword);
                } else if (email.equalsIgnoreCase(ProfileFragment.this.email)) {
                    // The account itself checks the password, before any data is removed
                    currentUser.reauthenticate(EmailAuthProvider.getCredential(ProfileFragment.this.email, password))
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    ProfileFragment.this.password = password;
                                    dialog.dismiss();
                                    deleteUserData();
                                } else {
                                    Navigator.getInstance().showToastFromResource(R.string.emailPasswordNotMatched);
                                }
                            });
                } else {
                    Navigator.getInstance().showToastFromResource(R.string.emailPasswordNotMatched);
                }
            }
        });

        // The Google button confirms by email only, through confirmDeleteAccount.
        googleSigninButton.setOnClickListener(v -> confirmDeleteAccount(emailText, dialog, v));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside never closes the dialog; back closes it for non-email signups only.
        dialog.setCancelable(!AppUtils.isEmailSignup(signupType));
        dialog.show();
    }

    /**
     * With permissions held, creates a file for the photo, passes its URI as EXTRA_OUTPUT and
     * launches through galleryLauncher, which then reads photoFile. Without them only a permission
     * request is made and the camera is not opened here.
     */
    public void openCamera() {
        try {
            if (hasPermissions(permissions)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // If creating the file or its URI fails, the camera still opens; photoFile may
                    // stay null, and galleryLauncher then reads the URI from the result intent.
                    photoFile = AppUtils.createImageFile(activity);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileUri(activity, photoFile));
                } catch (Exception ignored) {
                }
                galleryLauncher.launch(cameraIntent);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 2030);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Reads the Users record keyed by the uid once; only if it exists does it sign out, clear
     * Credential Manager state for Google accounts, remove the record and open the login screen as
     * a new task. With no record nothing happens, not even sign-out.
     */
    public final void signOutUser(FirebaseUser user, String social) {
        try {
            FirebaseDatabase.getInstance()
                    .getReference("Users")
                    .orderByKey()
                    .equalTo(user.getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                FirebaseAuth.getInstance().signOut();
                                if (social.equalsIgnoreCase("Google")) clearCredentials(context);
                                for (DataSnapshot s : snapshot.getChildren()) {
                                    s.getRef().removeValue();
                                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Show Dialog for updating an About Info
     */
    @SuppressLint({"SetTextI18n", "UseRequireInsteadOfGet"})
    public void showEditAboutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getText(R.string.updateAbout));
        View aboutView = getLayoutInflater().inflate(R.layout.about_edit, null);

        if (Preferences.getInstance().isRtl()) {
            aboutView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            aboutView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        final AppCompatButton cancelBtn = aboutView.findViewById(R.id.btn_cancel);
        final AppCompatButton updateBtn = aboutView.findViewById(R.id.btn_update);

        builder.setView(aboutView);

        final EditText aboutEdit = aboutView.findViewById(R.id.aboutView);
        aboutEdit.setText(about);

        /* button click listener */
        final AlertDialog dialog = builder.create();

        cancelBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dialog.dismiss();
            }
        });

        // A non-empty trimmed text is written to about in the signed-in user's record and the
        // dialog closes; a write that throws is logged and the dialog still closes.
        updateBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                try {
                    String aboutText = aboutEdit.getText().toString().trim();
                    if (!AppUtils.isEmpty(aboutText)) {
                        try {
                            DatabaseReference userRef = FirebaseDatabase.getInstance()
                                    .getReference("Users")
                                    .child(currentUser.getUid());
                            Map<String, Object> map = new HashMap<>();
                            map.put("about", aboutText);
                            userRef.updateChildren(map);
                        } catch (Exception ex) {
                            AppUtils.logException(ex);
                        }
                    } else {
                        Navigator.getInstance().showToastFromResource(R.string.enterSomeThing);
                        // Returns before dismiss so the dialog stays open for another try.
                        return;
                    }

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Edit icons and the delete button are shown only on the own profile.
     */
    public final void setActionViewsVisibility(int visibility) {
        editNameIcon.setVisibility(visibility);
        editAboutIcon.setVisibility(visibility);
        deleteAccountButton.setVisibility(visibility);
    }
}
