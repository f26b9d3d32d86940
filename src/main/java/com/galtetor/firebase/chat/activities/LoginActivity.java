/*
 * Signs the user in on the login screen in one of two ways: with email and password through
 * FirebaseAuth, or with Google through the Credential Manager. For Google, the ID token it returns
 * is exchanged for a Firebase credential. onCreate builds the Google credential request once and
 * wires the buttons. The Google path runs requestCredential, then handleCredential, then
 * firebaseAuthWithGoogle, then onGoogleSignInComplete, which reads the user's "Users" record once
 * and hands it to SignUpCallback to create or update the profile. Each path calls showProgress
 * before it starts and relies on its listeners to call hideProgress however the task ends. The
 * inherited userReference is set here and then written through by SignUpCallback.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import java.util.Objects;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

import androidx.credentials.exceptions.GetCredentialException;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import listeners.SafeClickListener;

public class LoginActivity extends BaseActivity {

    /**
     * Both fields are read inside the login click handler, not in onCreate, so the text typed up
     * to the moment of the click is what gets sent.
     */
    private EditText emailField, passwordField;
    /**
     * Built once in onCreate and reused for every Google button press, together with
     * credentialManager.
     */
    private GetCredentialRequest credentialRequest;
    private CredentialManager credentialManager;

    /**
     * The access token is passed as null because only the Google ID token is available.
     * Completion, failure and cancellation each have their own listener, so progress is hidden
     * whichever way the Firebase task ends.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        try {
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            // The lambda captures idToken so it can later be stored with the user's profile by
            // SignUpCallback.
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(task -> onGoogleSignInComplete(idToken, task))
                    .addOnFailureListener(this::onGoogleSignInFailure)
                    .addOnCanceledListener(this::hideProgress);
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * Accepts a credential only if it is a CustomCredential and its type is the Google ID token
     * type. Any other credential is logged as a warning, and sign-in goes no further.
     */
    private void handleCredential(Credential credential) {
        if (credential instanceof CustomCredential
                && credential.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) {
            // createFrom parses the credential's data bundle into the Google ID token wrapper so
            // the raw token string can be read.
            GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(credential.getData());
            firebaseAuthWithGoogle(googleCredential.getIdToken());
        } else {
            Log.w("TAG", "Credential is not of type Google ID!");
        }
    }

    /**
     * This is called after Google authentication
     *
     * @param idToken Google token
     * @param task    result of the Firebase sign-in
     */
    private void onGoogleSignInComplete(String idToken, Task<AuthResult> task) {
        // After a successful sign-in, getCurrentUser is the account that just signed in.
        // requireNonNull makes an unexpected null fail at this point rather than later.
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = auth.getCurrentUser();
            Objects.requireNonNull(firebaseUser);
            // we got user data successfully

            String userId = firebaseUser.getUid();

            try {
                // Progress is hidden before the database read starts, so no spinner shows while
                // the profile is being read and saved.
                hideProgress();

                // use the display name, or the email if there is none
                String username = AppUtils.isNullOrEmpty(firebaseUser.getDisplayName()) ? firebaseUser.getEmail() : firebaseUser.getDisplayName();

                // get user reference and add event listener to receive user data
                userReference = FirebaseDatabase
                        .getInstance()
                        .getReference("Users")
                        .child(userId);

                // A one-time read is enough, because SignUpCallback only needs to know once
                // whether the record already has data. userReference is assigned just above
                // because SignUpCallback writes a new profile through activity.userReference, so
                // it must point at this user's record.
                userReference.addListenerForSingleValueEvent(new SignUpCallback(this, userId, firebaseUser, username, idToken));
            } catch (Exception e) {
                hideProgress();
                AppUtils.logError(e);
            }
        } else {
            // sign in failed
            hideProgress();
            // On a failed task, the same exception is both logged and shown. Its localized message
            // becomes the toast text.
            AppUtils.logError(task.getException());
            Navigator.getInstance().showToast(Objects.requireNonNull(task.getException()).getLocalizedMessage());
        }
    }

    /**
     * This is called if Google authentication fails
     *
     * @param error failure details
     */
    private void onGoogleSignInFailure(Exception error) {
        // Clears the spinner and shows the raw exception message from the failed Firebase Google
        // sign-in.
        hideProgress();
        Navigator.getInstance().showToast(error.getMessage());
    }

    /**
     * This is called after Email authentication
     *
     * @param task result of the Firebase sign-in
     */
    private void onEmailSignInComplete(Task<AuthResult> task) {
        // Hidden first, so the spinner is cleared on both the success branch and the failure
        // branch.
        hideProgress();

        // Success goes straight to MainActivity. Failure shows a fixed string resource rather than
        // the exception text.
        if (task.isSuccessful()) {
            // sign in success, go to main activity
            Navigator.getInstance().startActivityNewTask(MainActivity.class);
        } else {
            // sign in failed
            Navigator.getInstance().showToastFromResource(R.string.login_failed);
        }
    }

    /**
     * This is called if Email authentication fails
     *
     * @param error failure details
     */
    private void onEmailSignInFailure(Exception error) {
        // Only clears progress. The user-facing failure message comes from onEmailSignInComplete,
        // which also runs when the task fails.
        hideProgress();
    }

    /**
     * The caller has already checked that both values are non-empty after trimming.
     */
    private void signInWithEmail(String email, String password) {
        showProgress();

        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this::onEmailSignInComplete)
                .addOnFailureListener(this::onEmailSignInFailure)
                .addOnCanceledListener(this::hideProgress);
    }

    /**
     * A new CancellationSignal is created for each request and is not kept, so nothing here can
     * cancel a pending request. The callbacks run on the main executor, which lets them touch
     * views directly.
     */
    private void requestCredential() {
        try {
            showProgress();
            credentialManager.getCredentialAsync(activity, credentialRequest, new CancellationSignal(), ContextCompat.getMainExecutor(this), new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onError(@NonNull GetCredentialException e) {
                            // Covers cases such as the picker being dismissed or no credential
                            // being available. Progress is cleared and the error logged, but no
                            // message is shown.
                            hideProgress();
                            AppUtils.logError(e);
                        }

                        @Override
                        public void onResult(GetCredentialResponse result) {
                            // Progress stays visible after this point until the Firebase sign-in
                            // started from the credential reports back.
                            handleCredential(result.getCredential());
                        }
                    });
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = findViewById(R.id.email_input);
        passwordField = findViewById(R.id.password_input);

        Button loginButton = findViewById(R.id.login_button);
        GoogleSignInButton googleSignInButton = findViewById(R.id.google_sign_in_button);

        TextView registerText = findViewById(R.id.register_text);
        TextView forgetPassword = findViewById(R.id.forgot_password_text);

        try {
            // Creating the manager and request is wrapped in a try, so a failure here is only
            // logged and the screen still opens for email login. Setting
            // setFilterByAuthorizedAccounts to false lets the picker offer every Google account on
            // the device, not only accounts that signed in before. The server client ID sets the
            // audience of the returned ID token.
            credentialManager = CredentialManager.create(getBaseContext());

            // Add Google as Login Option
            GetGoogleIdOption googleIdOption = new GetGoogleIdOption
                    .Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(getString(R.string.google_server_client_id))
                    .build();

            credentialRequest = new GetCredentialRequest
                    .Builder()
                    .addCredentialOption(googleIdOption)
                    .build();
        } catch (Exception e) {
            AppUtils.logError(e);
        }


        // auth is assigned before any click listener exists, so both sign-in paths always find it
        // set.
        auth = FirebaseAuth.getInstance();

        AppUtils.setUnderlinedText(registerText, getString(R.string.register_prompt));

        forgetPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().startActivity(ForgetPasswordActivity.class);
            }
        });

        loginButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Both values are trimmed, so a password typed with leading or trailing spaces is
                // sent without them.
                String email = emailField.getText().toString().trim();
                String password = passwordField.getText().toString().trim();

                // Example: an email field holding only "   " trims to empty, so the all-fields
                // toast shows and no sign-in starts.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password))
                    Navigator.getInstance().showToastFromResource(R.string.all_fields_required); // all fields are necessary!
                else
                    signInWithEmail(email, password);
            }
        });

        registerText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().startActivity(RegisterActivity.class);
            }
        });

        googleSignInButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                requestCredential();
            }
        });

        AppUtils.setupStatusBar(activity);
    }


}
