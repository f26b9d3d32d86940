/*
 * Removes a user's traces from a Firebase Realtime Database chat app and then deletes the auth
 * account, as a chain of asynchronous callbacks. startCleanup stores the user and flag, clears the
 * id lists, then starts two independent branches: the chat branch (this user's Chats_v2 entries,
 * then the user's entry inside each chat) and the group chain deleteAdminGroups, leaveOtherGroups,
 * deleteTokens. deleteTokens ends the chain by re-signing in with the stored email credential and
 * deleting the auth user, or by showing a dialog for other sign-up types; deactivateWithProvider
 * is a separate Google path. Every database delete except in signOutAndRedirect is guarded by
 * removeData, so with it false the same traversal only logs references.
 */
package app.account;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.LoginActivity;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

import chat.ui.AppUtils;
import chat.ui.Navigator;
import chat.ui.ProgressDialogs;

import config.Constants;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Handles user deactivation: removes messages, tokens, group data, and signs out.
 */
public class AccountCleaner {

    /**
     * Used for the progress dialog and cast to Activity for the dialogs in deleteTokens and
     * onCredentialLogin, so it must be an Activity whenever those branches run.
     */
    public final Context context;
    /**
     * Set by startCleanup and dereferenced later by deleteTokens and both deactivation paths, so
     * startCleanup must run before deactivateAccount or deactivateWithProvider.
     */
    public User currentUser;
    public String uid;
    /**
     * Read inside each callback when it fires, not once at the start, and also by CleanupCallback;
     * false turns the whole run into a walk that logs each reference and deletes nothing.
     */
    public boolean removeData = false;

    /**
     * Child keys of Chats_v2/<uid>, filled by the first read in startCleanup and consumed by
     * deleteUserFromChats.
     */
    public final List<String> chatIds = new ArrayList<>();
    /**
     * With memberIds, filled by deleteAdminGroups: ids of groups whose admin is this user, and the
     * member lists of all those groups appended together, duplicates kept.
     */
    public final List<String> groupIds = new ArrayList<>();
    public final List<String> memberIds = new ArrayList<>();
    /**
     * Child keys of this user's groupsIn node, filled by leaveOtherGroups; each one gets message
     * and membership cleanup.
     */
    public final List<String> otherGroupIds = new ArrayList<>();

    public final boolean enabled;
    public final boolean showLogs;
    public final boolean testMode;
    public final String label;

    public AccountCleaner(Context context) {
        enabled = true;
        showLogs = true;
        testMode = false;
        label = "";
        this.context = context;
    }

    /** Begins the cleanup. Reads chats/groups and triggers deletions. */
    public void startCleanup(User user, boolean deleteData) {
        this.removeData = deleteData;
        // Hidden by whichever step ends the chain; every onCancelled is empty, so a cancelled read
        // ends the chain without closing this dialog.
        showProgress();

        // reset state for a fresh run
        chatIds.clear();
        groupIds.clear();
        memberIds.clear();
        otherGroupIds.clear();

        // store current user data
        this.currentUser = user;
        // uid is the key used in every path and query below; a null user throws here before any
        // read is registered.
        this.uid = user.getId();

        // getting chat ids
        FirebaseDatabase.getInstance()
                .getReference("Chats_v2")
                .child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot ds : snapshot.getChildren()) {
                                    // Each key is a chat id, later used as a node name directly
                                    // under Chats_v2 in deleteUserFromChats.
                                    chatIds.add(ds.getKey());
                                    AppUtils.logMessage("1_chats:: " + ds.getRef());

                                    // lists the group photo entries in storage; items are only matched by name, sub folders are logged
                                    try {
                                        String path = "GroupPhotos"+ Constants.SEPARATOR+"-NIb81Kv95sZVICF1D3b";

                                        // We will get the StorageReference
                                        FirebaseStorage.getInstance().getReference().child(path)
                                                .listAll().addOnSuccessListener(listResult -> {
                                                    for (StorageReference item : listResult.getItems()) {
                                                        item.getName().equalsIgnoreCase("-NIb81Kv95sZVICF1D3b");
                                                    }

                                                    // for sub folders
                                                    for (StorageReference item : listResult.getPrefixes()) {
                                                        AppUtils.logMessage("1_Items::: " + item.getName());
                                                    }
                                                });
                                    } catch (Exception e) {
                                        AppUtils.logError(e);
                                    }

                                    // Removing the child while iterating is fine because the loop
                                    // walks the snapshot already loaded, not the live node.
                                    if (deleteData) {
                                        ds.getRef().removeValue();// delete all messages// inside chats_v2
                                    }
                                }
                                // Runs once after all ids are collected and only when the node
                                // exists, so a user with no chats skips the reverse cleanup; an
                                // exception earlier in the loop skips it too.
                                deleteUserFromChats();
                            }
                        } catch (Exception ignore) {

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                });


        // getting group ids
        deleteAdminGroups();



    }

    /**
     * Registered right after the chat read, so the group chain runs alongside the chat branch
     * rather than after it. It records groups where admin equals uid and their members, removes
     * each group, its GroupsMessages node and the members' MembersGroups entries, then hands off
     * to leaveOtherGroups.
     */
    public final void deleteAdminGroups() {
        // delete my group list / remove all data that I initialize group
        FirebaseDatabase.getInstance()
                .getReference("Groups")
                .orderByChild("admin")
                .equalTo(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        try {
                            // No admin groups: go straight to the next step so the chain still
                            // reaches deleteTokens.
                            if (!snapshot.exists()) {
                                leaveOtherGroups();
                                return;
                            }
                        } catch (Exception ignore) {
                            // If reading exists() throws, the chain ends here and none of the
                            // later steps run.
                            return;
                        }

                        try {
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                Groups groups = ds.getValue(Groups.class);
                                // A group that maps to null or has a null member list throws and
                                // ends this loop, so later groups are neither recorded nor
                                // removed.
                                groupIds.add(groups.getId());
                                memberIds.addAll(groups.getMembers());

                                AppUtils.logMessage("Delete our admin group:: " + ds.getRef());
                                if (removeData) {
                                    ds.getRef().removeValue();   // delete ourself created group
                                }
                            }
                        } catch (Exception ignore) {
                        }

                        // delete 1. messages, 2. all created group ids in other members' groupsIn
                        try {
                            // Example: groups G1 with members [a, b] and G2 with [c] give
                            // memberIds [a, b, c], so removals target a+G1, b+G1, c+G1, a+G2, b+G2
                            // and c+G2, each joined by MEMBER_SEPARATOR; every group id is paired
                            // with the members of all collected groups.
                            for (int i = 0; i < groupIds.size(); i++) {
                                String groupId = null;
                                try {
                                    groupId = groupIds.get(i);// group id also

                                    // 1. messages from groupmessages (If MyCreatedGroup - ALL MESSAGES WILL DELETE)
                                    Query groupRef = FirebaseDatabase.getInstance().getReference("GroupsMessages").child(groupId);
                                    AppUtils.logMessage("Delete our created Group All Messages:: " + groupRef.getRef());
                                    if (removeData) {
                                        groupRef.getRef().removeValue();
                                    }
                                } catch (Exception ignore) {
                                }

                                // 2. all created group sub-id from other's groupsIn attribute
                                for (int j = 0; j < memberIds.size(); j++) {
                                    try {
                                        String otherMemberId = memberIds.get(j);
                                        // it will remove data from each selected members and their groupsIn folder.
                                        Query memberRef = FirebaseDatabase.getInstance().getReference("MembersGroups").child(otherMemberId + Constants.MEMBER_SEPARATOR + groupId);
                                        AppUtils.logMessage("Remove Group Id from Other member's groupIn:: " + memberRef.getRef());
                                        if (removeData) {
                                            memberRef.getRef().removeValue();
                                        }
                                    } catch (Exception ignore) {
                                        // A failure on one member stops the remaining members for
                                        // this group only; the outer loop moves on to the next
                                        // group id.
                                        break;
                                    }
                                } // till members group's entry and deleting
                            } // till group's entry and deleting

                            // Reached whether or not removeData is set, so a dry run still walks
                            // the whole chain.
                            leaveOtherGroups();
                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });


        // Logged as soon as the query is registered, before any of the callbacks above have run.
        AppUtils.logMessage("User In Active and Update to Firebase : " + uid);

    }

    /** Deletes this user's entry from each chat. */
    public final void deleteUserFromChats() {
        // One listener per collected chat id; an empty list registers nothing.
        for (int i = 0; i < chatIds.size(); i++) {
            String chatId = chatIds.get(i);
            FirebaseDatabase.getInstance()
                    .getReference("Chats_v2")
                    .child(chatId)//1 by 1 deleting
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            try {
                                if (snapshot.exists()) {
                                    for (DataSnapshot ds : snapshot.getChildren()) {
                                        if (AppUtils.isNotEmpty(ds.getKey())) {
                                            // Keys are compared with uid ignoring case; only the
                                            // first match is handled, then the break ends the
                                            // scan.
                                            if (ds.getKey().equalsIgnoreCase(uid)) {

                                                // it will remove data from entry not my message entry
                                                AppUtils.logMessage("1.1_deleteInsideUserChat:: " + ds.getRef());
                                                if (removeData) {
                                                    ds.getRef().removeValue();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    });
        }
    }

    /** Remove the user from other groups (own created groups handled elsewhere). */
    public final void leaveOtherGroups() {
        // removes the ids of groups that other users own and this user is a member of
        FirebaseDatabase.getInstance()
                .getReference("MembersGroups")
                .child(uid + Constants.SEPARATOR + "groupsIn")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // otherGroupIds is filled from the same snapshot whose entries are being
                        // removed; the removal does not touch the list, which the loop below still
                        // uses.
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot ds : snapshot.getChildren()) {
                                    otherGroupIds.add(ds.getKey());

                                    AppUtils.logMessage("Remove from other Group created by other user:: "+ ds.getRef());
                                    if (removeData) {
                                        ds.getRef().removeValue();
                                    }
                                }
                            }
                        } catch (Exception ignore) {
                        }

                        try {
                            // For each group two reads are registered and not awaited;
                            // deleteTokens is called right after this loop, so token cleanup and
                            // account deletion can overlap with this group cleanup.
                            for (int i = 0; i < otherGroupIds.size(); i++) {
                                String groupId = otherGroupIds.get(i);

                                // delete my message from other's group messages
                                FirebaseDatabase.getInstance()
                                        .getReference("GroupsMessages")
                                        .child(groupId)
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                try {
                                                    if (snapshot.exists()) {
                                                        for (DataSnapshot ds : snapshot.getChildren()) {
                                                            // A message that does not map to Chat or has no
                                                            // sender throws, and the catch ends the scan of that
                                                            // group's remaining messages.
                                                            if (ds.getValue(Chat.class).getSender().equalsIgnoreCase(uid)) {

                                                                AppUtils.logMessage("Delete mine message only from Other groups:: "+ ds.getRef());
                                                                if (removeData) {
                                                                    ds.getRef().removeValue();
                                                                }

                                                            }
                                                        }
                                                    }
                                                } catch (Exception ignore) {
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {
                                            }

                                        });


                                // delete myself from members of group
                                FirebaseDatabase.getInstance()
                                        .getReference("Groups")
                                        .child(groupId)
                                        .addValueEventListener(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                try {
                                                    if (snapshot.exists()) {
                                                        // This listener stays attached: after updateChildren
                                                        // writes the shortened list it fires again, finds
                                                        // uid gone and writes the same list back.
                                                        Groups groups = snapshot.getValue(Groups.class);
                                                        List<String> updatedMembers = groups.getMembers();

                                                        AppUtils.logMessage("--BEFORE -- Delete myself from other group :: " + updatedMembers.toString());
                                                        // List.remove(Object) drops only the first
                                                        // occurrence and matches uid exactly, unlike the
                                                        // ignore-case checks elsewhere in this class.
                                                        updatedMembers.remove(uid);
                                                        AppUtils.logMessage("--AFTER  -- Delete myself from other group :: " + updatedMembers);

                                                        if (removeData) {
                                                            HashMap<String, Object> update = new HashMap<>();
                                                            update.put("members", updatedMembers);
                                                            // updateChildren replaces only the members field and
                                                            // leaves the group's other fields as they are.
                                                            snapshot.getRef().updateChildren(update);
                                                        }
                                                    }
                                                } catch (Exception ignore) {
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {
                                            }
                                        });
                            }
                        } catch (Exception ignore) {
                        }

                        // Called even if the groupsIn read or the loop threw, because each sits in
                        // its own try block.
                        deleteTokens();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /** Deletes device tokens and typing entries, then deactivates the account or asks for manual deletion. */
    public final void deleteTokens() {
        // delete my token from database
        FirebaseDatabase.getInstance()
                .getReference("Tokens")
                .orderByKey()
                .equalTo(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // orderByKey().equalTo(uid) matches at most one child since keys are
                        // unique, so this loop runs zero or one time.
                        try {
                            if (snapshot.exists()) {
                                for (DataSnapshot ds : snapshot.getChildren()) {

                                    AppUtils.logMessage("Delete Token :: " + ds.getRef());
                                    if (removeData) {
                                        ds.getRef().removeValue();
                                    }

                                }
                            }
                        } catch (Exception ignore) {
                        }

                        // delete typing entries
                        FirebaseDatabase.getInstance()
                                .getReference("Others")
                                .orderByKey()
                                .equalTo(uid)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        try {
                                            if (snapshot.exists()) {
                                                for (DataSnapshot ds : snapshot.getChildren()) {

                                                    AppUtils.logMessage("Delete Others Typing :: "+ ds.getRef());
                                                    if (removeData) {
                                                        ds.getRef().removeValue();
                                                    }

                                                }
                                            }

                                            // Email sign-ups go on to credential deletion; any
                                            // other sign-up type stops here with a dialog, shown
                                            // whatever removeData is, and the Others removal above
                                            // is the last change made.
                                            if (AppUtils.isEmailSignup(currentUser.getSignup_type())) {
                                                deactivateAccount();
                                            } else {
                                                hideProgress();
                                                AppUtils.logMessage("Email: " + currentUser.getEmail() + " >> " + currentUser.getId());
                                                // The dialog's callback does nothing, so the user
                                                // stays on the current screen.
                                                AppUtils.showDialog((Activity) context, "", "You must have to delete manually because of Social Account: " + currentUser.getId() + " : " + currentUser.getEmail(), () -> {
                                                });
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                    }
                                });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }

                });
    }

    /** Email/password deactivate: sign in again with stored credential then delete. */
    public final void deactivateAccount() {
        // Signs in again with the email and password kept on the User model, so this only succeeds
        // while that stored password still matches the account.
        String email = currentUser.getEmail();
        String password = currentUser.getPassword();

        AppUtils.logMessage(">>Deactivate<< : Email:: " + email);

        AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        FirebaseAuth auth = FirebaseAuth.getInstance();

        // In a dry run no sign-in happens; the progress dialog is simply closed.
        if (removeData) {
            // A fixed account email is refused before any sign-in, so that account is never
            // deleted through this path.
            if (email.equalsIgnoreCase("owner@mail.example")) {
                hideProgress();

                Navigator.getInstance().showToast("Don't go for Deactivate my own account.");
            } else {
                // Completion goes to onCredentialLogin whether the sign-in succeeded or failed;
                // that method checks the task.
                auth.signInWithCredential(credential)
                        .addOnCompleteListener(task -> {
                            onCredentialLogin(email, credential, task);
                        });
            }
        } else {
            hideProgress();

        }
    }


    public final void onCredentialLogin(String email, AuthCredential credential, Task<AuthResult> loginCredentialTask) {
        // The stored credential no longer signs in (the password was changed): the signed-in user stays
        // who it was, so nothing is deleted.
        if (!loginCredentialTask.isSuccessful()) {
            hideProgress();
            Navigator.getInstance().showToast(
                    Objects.requireNonNull(loginCredentialTask.getException()).getLocalizedMessage());
            return;
        }
        // After a successful signInWithCredential the current user is the one the credential
        // identifies, and that is the account deleted below.
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        AppUtils.logMessage("Credential Login::: " + user.getUid());

        // Second guard on the same fixed email, this time checked against the signed-in user
        // rather than the stored User model.
        if (Objects.requireNonNull(user.getEmail()).equalsIgnoreCase("owner@mail.example")) {
            hideProgress();

            AppUtils.showDialog((Activity) context, "", "I can't delete my own user. " + email, () -> {
            });
        } else {
            // With removeData false nothing happens and the dialog stays open; deactivateAccount
            // only calls in when it is true.
            if (removeData) {
                user.reauthenticate(credential).addOnCompleteListener(task -> onReauthDelete(user, task));
            }
        }
    }

    /**
     * Calls delete once re-authentication completes; the result of the deletion goes to
     * onUserDeleted.
     */
    public final void onReauthDelete(FirebaseUser user, Task<Void> task) {
        user.delete().addOnCompleteListener(deleteTask -> onUserDeleted(user, deleteTask));
    }

    /**
     * Only a successful auth deletion goes on to remove the Users record through CleanupCallback;
     * on failure the error is logged, the record stays and the progress dialog is left open.
     */
    public final void onUserDeleted(FirebaseUser user, Task<Void> task) {
        if (task.isSuccessful()) {
            try {
                hideProgress();
                // The dialog is closed before the Users read, so record removal and redirect
                // happen without it.
                FirebaseDatabase.getInstance()
                        .getReference("Users")
                        .orderByKey()
                        .equalTo(user.getUid())
                        .addListenerForSingleValueEvent(new CleanupCallback(this));
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else {
            AppUtils.logError(task.getException());
        }
    }

    /**
     * Google-only social path: the stored social token is passed as the ID token with no access
     * token; any other provider or an empty token just closes the progress dialog.
     */
    public void deactivateWithProvider(String provider) {
        if (provider.equalsIgnoreCase("Google")) {
            String socialToken = currentUser.getSocial_token();
            if (AppUtils.isNotEmpty(socialToken)) {
                AuthCredential credential = GoogleAuthProvider.getCredential(socialToken, null);
                final FirebaseAuth auth = FirebaseAuth.getInstance();
                // On failure both listeners run: the complete listener hands to onSocialLogin,
                // which checks isSuccessful, and the failure listener logs the exception.
                auth.signInWithCredential(credential)
                        .addOnCompleteListener(task -> onSocialLogin(auth, credential, provider, task))
                        .addOnFailureListener(AppUtils::logError);

            } else {
                hideProgress();

            }
        } else {
            hideProgress();

        }

    }

    public final void onSocialLogin(FirebaseAuth auth, AuthCredential credential, String provider, Task<AuthResult> loginCredentialTask) {
        if (loginCredentialTask.isSuccessful()) {
            FirebaseUser user = auth.getCurrentUser();
            // A successful sign-in with no current user does nothing more, leaving the dialog
            // open.
            if (user != null) {
                AppUtils.logMessage("Social Credential Login::: " + user.getUid());
                try {
                    // The dialog closes before re-authentication, so the deletion and redirect
                    // that follow happen without it.
                    hideProgress();

                    user.reauthenticate(credential).addOnCompleteListener(reauthTask -> reauthAndDelete(user, provider, reauthTask));

                } catch (Exception e) {
                    // If starting re-authentication throws, the Users record is still removed and
                    // the app still goes to login.
                    signOutAndRedirect(user, provider);
                    AppUtils.logError(e);
                }
            }
        } else {
            AppUtils.logMessage("Social else part");
            hideProgress();

        }
    }

    public final void reauthAndDelete(FirebaseUser user, String provider, Task<Void> reauthTask) {
        user.delete().addOnCompleteListener(deleteTask -> onDeleteComplete(user, provider, deleteTask));
    }

    /**
     * Signs out and redirects either way; a failed auth deletion is only logged, so the Users
     * record is removed even when the auth account remains.
     */
    public final void onDeleteComplete(FirebaseUser user, String provider, Task<Void> deleteTask) {
        if (deleteTask.isSuccessful()) {
            signOutAndRedirect(user, provider);
        } else {
            signOutAndRedirect(user, provider);
            AppUtils.logError(deleteTask.getException());
        }
    }

    /**
     * Signs out, removes the Users record matched by key and opens LoginActivity in a new task; if
     * no record exists, neither sign-out nor redirect happens.
     */
    public final void signOutAndRedirect(FirebaseUser user, String provider) {
        try {
            FirebaseDatabase.getInstance()
                    .getReference("Users")
                    .orderByKey()
                    .equalTo(user.getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // Unlike CleanupCallback, this path removes the record whatever
                            // removeData is.
                            if (snapshot.exists()) {
                                FirebaseAuth.getInstance().signOut();
                                for (DataSnapshot ds : snapshot.getChildren()) {
                                    ds.getRef().removeValue(); // Delete User from Users Table.
                                    // LoginActivity
                                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    public void showProgress() {
        ProgressDialogs.showProgress(context);
    }

    public void hideProgress() {
        ProgressDialogs.dismissProgress();
    }
}
