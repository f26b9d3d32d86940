/*
 * Creates an email and password account in Firebase Authentication, then writes a matching profile
 * record under Users/<uid> in the Realtime Database. A register click validates the trimmed
 * fields, and registerUser starts the auth call with a progress indicator. saveUserProfile writes
 * the record once auth succeeds, and onUserSaved or onRegisterFailure end the progress and either
 * open MainActivity or show the error text. The auth and userReference fields and the progress
 * methods come from BaseActivity.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import com.google.firebase.database.FirebaseDatabase;

import chat.ui.AppUtils;
import chat.ui.Navigator;

/**
 * A "Register Activity" containing <code>email</code>, <code>username</code> and <code>password</code> fields.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public EditText emailField;
    public EditText usernameField;
    public EditText passwordField;

    /**
     * Initialize XML Activity Components...
     *
     * @param savedInstanceState Current Activity State.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        this.emailField = findViewById(R.id.email);
        this.usernameField = findViewById(R.id.username);
        this.passwordField = findViewById(R.id.password);

        Button registerBtn = findViewById(R.id.regi_button);
        TextView registerPageLoginLink = findViewById(R.id.regi_loginLink);
        AppUtils.setHtmlText(registerPageLoginLink, getString(R.string.already_account_text));

        registerBtn.setOnClickListener(this);
        registerPageLoginLink.setOnClickListener(this);

        // Must be set before any click, since registerUser and saveUserProfile both read auth.
        auth = FirebaseAuth.getInstance();
    }

    /**
     * Handles Click Events for the Activity
     *
     * @param v Click View
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.regi_button) {

            String email = this.emailField.getText().toString().trim();
            String username = this.usernameField.getText().toString().trim();
            String password = this.passwordField.getText().toString().trim();

            // Emptiness is checked before email format, so a blank email reports
            // all_fields_required rather than invalid_email. Values are trimmed first, so a field
            // holding only spaces counts as empty.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                Navigator.getInstance().showToast(R.string.all_fields_required);
            } else if (AppUtils.isInvalidEmail(email)) {
                Navigator.getInstance().showToast(R.string.invalid_email);
            } else {
                registerUser(email, username, password);

            }
        } else if (v.getId() == R.id.regi_loginLink) {
            // The login link only closes this screen, returning to whatever started it.
            this.finish();
        }
    }

    public final void registerUser(String email, String username, String password) {
        showProgress();
        // The complete listener fires on success and on failure, so saveUserProfile checks the
        // task itself. A failure also reaches onRegisterFailure, which ends the progress, and a
        // cancel only hides it.
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> saveUserProfile(email, username, password, task))
                .addOnFailureListener(this::onRegisterFailure)
                .addOnCanceledListener(this::hideProgress);
    }

    public final void saveUserProfile(String email, String username, String password, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            String userId = auth.getCurrentUser().getUid();
            // The Users/<uid> database reference is stored in userReference.
            userReference = FirebaseDatabase.getInstance().getReference("Users").child(userId);

            HashMap<String, Object> userMap = new HashMap<>();

            userMap.put("id", userId);
            userMap.put("email", email);
            userMap.put("password", password);
            userMap.put("username", AppUtils.formatName(username));
            userMap.put("imageURL", "default");
            userMap.put("active", true);
            userMap.put("isOnline", 1);
            // The search key is the lowercased name, e.g. input "John Doe" is stored as "john
            // doe", while username holds the result of AppUtils.formatName.
            userMap.put("search", username.toLowerCase().trim());
            userMap.put("createdAt", AppUtils.getCurrentDateTime());
            userMap.put("version", "4.0");
            userMap.put("signup_type", "Email");

            // Progress stays visible until this write completes, and onUserSaved hides it in
            // either case.
            userReference.setValue(userMap).addOnCompleteListener(saveTask -> onUserSaved(saveTask));
        }
    }

    /**
     * Ends the progress and opens MainActivity in a new task once the profile is written; a failed
     * write is shown instead.
     */
    public final void onUserSaved(Task<Void> task) {
        hideProgress();
        if (task.isSuccessful()) {
            Navigator.getInstance().startActivityNewTask(MainActivity.class);
        } else {
            Navigator.getInstance().showToastMessage(Objects.requireNonNull(task.getException()).getMessage());
        }
    }

    public final void onRegisterFailure(Exception e) {
        hideProgress();
        Navigator.getInstance().showToastMessage(e.getMessage());
    }
}
