package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Auth's FirebaseUser: a signed-in account of the in-memory auth stand-in. */
public class FirebaseUser {
    private final FirebaseAuth auth;
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    /** Accounts here carry no photo. */
    public Uri getPhotoUrl() {
        // Always null here; a real account can carry a photo URL.
        return null;
    }

    /** Succeeds while the account still exists. */
    public Task<Void> reload() {
        // Only checks that the account still exists; a real reload also refreshes the profile
        // data.
        return auth.exists(account) ? Tasks.forResult(null) : FirebaseAuth.failed(FirebaseAuth.NO_USER);
    }

    /** Deletes the account; when it is the signed-in one, nobody is signed in after. */
    public Task<Void> delete() {
        if (!auth.exists(account)) {
            return FirebaseAuth.failed(FirebaseAuth.NO_USER);
        }
        auth.remove(account);
        return Tasks.forResult(null);
    }

    /** Succeeds when the credential proves this same account. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        try {
            if (auth.check(credential, false) != account) {
                return FirebaseAuth.failed("The supplied credentials do not correspond to the previously signed in user.");
            }
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return FirebaseAuth.failed(e.getMessage());
        }
    }
}
