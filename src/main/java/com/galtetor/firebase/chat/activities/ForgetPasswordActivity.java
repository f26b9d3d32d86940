/*
 * Lets a user request a password reset email: onCreate binds the email field and reset button,
 * onClick validates the trimmed address and sends the request, and onPasswordResetComplete handles
 * the Firebase result.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import chat.ui.AppUtils;
import chat.ui.Navigator;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public EditText emailField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.StringIds2.D);

        setupBackButton();

        emailField = findViewById(ResourceIds.LargeResourceIds.Ge);
        Button resetButton = findViewById(ResourceIds.LargeResourceIds.X1);

        // Stored in the inherited field that onClick uses to send the reset request.
        auth = FirebaseAuth.getInstance();
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.LargeResourceIds.X1) {
            String email = emailField.getText().toString().trim();
            // The checks run in order: an empty address shows one message, a malformed one shows
            // another, and only a valid address starts the request.
            if (AppUtils.isEmpty(email)) {
                Navigator.getInstance().showToastFromResource(ResourceIds.StringIds3.l6);
            } else if (AppUtils.isInvalidEmail(email)) {
                Navigator.getInstance().showToastFromResource(ResourceIds.StringIds3.W6);
            } else {
                showProgress();
                auth.sendPasswordResetEmail(email)
                        .addOnCompleteListener(this::onPasswordResetComplete);
            }
        }
    }

    public final void onPasswordResetComplete(Task<Void> task) {
        // Progress is hidden for both outcomes; a failed task shows nothing more, while success
        // shows an alert whose action opens the login screen as a new task.
        hideProgress();
        if (task.isSuccessful()) {
            AppUtils.showAlert(activity, 0, ResourceIds.StringIds3.S1,
                    () -> Navigator.getInstance().startActivityNewTask(LoginActivity.class));
        }
    }
}
