/*
 * Drives the login, register and password-reset screens under Robolectric and checks both the
 * toasts they show and the user records they write. Most tests first create an account with
 * TestData.account and then sign out, so the screen starts with a known user but no session. The
 * tap helper fills one field and presses a button. The outcome is read either as the latest toast
 * or as the next intent the screen started, where null means the screen opened nothing. User
 * records are read back from Users/ under the uid of whoever is signed in.
 */
package com.galtetor.firebase.chat.activities;

import static com.galtetor.firebase.chat.activities.TestData.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import androidx.credentials.CredentialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E-mail and Google login, registering and the password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Types into the field and taps the button, past the safe-click pause. */
    private static void tap(Activity screen, int field, String text, int button) {
        ((EditText) screen.findViewById(field)).setText(text);
        TestData.tap(screen.findViewById(button));
    }

    /**
     * Compares the latest toast with the string resource as the screen itself resolves it, so the
     * check does not depend on the wording.
     */
    private static void assertToast(Activity screen, int text) {
        assertEquals(screen.getString(text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Requires a signed-in user, because getCurrentUser is dereferenced without a null check; it
     * is only called after a screen has reported success.
     */
    private static Map<?, ?> user() {
        return TestData.value("Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid(), Map.class);
    }

    @Test
    public void emailLoginChecksFieldsAndPassword() {
        TestData.account("ann@example.com", "Ann");
        FirebaseAuth.getInstance().signOut();
        Activity login = TestData.open(LoginActivity.class);
        // Only the e-mail is filled in, so the empty password triggers the required-fields toast.
        tap(login, R.id.email_input, "ann@example.com", R.id.login_button);
        assertToast(login, R.string.all_fields_required);
        // The e-mail typed above stays in its field, so only the password changes; a wrong one
        // gives the failure toast and starts nothing.
        tap(login, R.id.password_input, "wrong1", R.id.login_button);
        assertToast(login, R.string.login_failed);
        assertNull(TestData.nextStarted(login));
        // The same two fields with the correct password now open the main screen.
        tap(login, R.id.password_input, TestData.PASSWORD, R.id.login_button);
        assertOpens(MainActivity.class, TestData.nextStarted(login));
        // The register and forgot-password links are pressed on the same login screen, each one
        // starting its own screen.
        TestData.tap(login.findViewById(R.id.register_text));
        assertOpens(RegisterActivity.class, TestData.nextStarted(login));
        TestData.tap(login.findViewById(R.id.forgot_password_text));
        assertOpens(ForgetPasswordActivity.class, TestData.nextStarted(login));
    }

    /** Taps Google sign-in; the credential manager answers on the main thread, then the progress ends. */
    private static Intent googleSignIn() throws InterruptedException {
        Activity login = TestData.open(LoginActivity.class);
        TestData.tap(login.findViewById(R.id.google_sign_in_button));
        TestData.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Null when sign-in did not succeed and no screen was started.
        return TestData.nextStarted(login);
    }

    @Test
    public void signingOutSendsAnOpenScreenToLoginButNotOneThatIsGone() {
        TestData.account("ann@example.com", "Ann");
        ActivityController<SettingsActivity> screen = TestData.start(SettingsActivity.class, null);
        // Signing out while the settings screen is alive sends it to login once the main looper
        // has run.
        FirebaseAuth.getInstance().signOut();
        TestData.idle();
        assertOpens(LoginActivity.class, TestData.nextStarted(screen.get()));

        // Once the screen is destroyed, a fresh sign-in and sign-out must start nothing from it,
        // so it stops reacting to auth changes after it is gone.
        screen.pause().stop().destroy();
        TestData.signIn("ann@example.com");
        FirebaseAuth.getInstance().signOut();
        TestData.idle();
        assertNull(TestData.nextStarted(screen.get()));
    }

    @Test
    public void googleSignInCreatesTheUser() throws Exception {
        // With no Google account registered yet, the first attempt fails and opens nothing.
        assertNull(googleSignIn());
        CredentialManager.registerGoogleAccount("cat@example.com", "cat lee");
        assertOpens(MainActivity.class, googleSignIn());
        Map<?, ?> user = user();
        assertEquals("cat@example.com", user.get("email"));
        // The given name is stored with each word capitalised, so the lower-case name becomes "Cat
        // Lee".
        assertEquals("Cat Lee", user.get("username"));
        assertEquals("Google", user.get("signup_type"));
        assertEquals("4.0", user.get("version"));
    }

    @Test
    public void googleSignInUpdatesAnExistingUser() throws Exception {
        // An e-mail account already exists; signing in with Google under the same address must
        // keep its uid rather than create a new user.
        String uid = TestData.account("dan@example.com", "Dan");
        FirebaseAuth.getInstance().signOut();
        CredentialManager.registerGoogleAccount("dan@example.com", "Dan Roe");
        assertOpens(MainActivity.class, googleSignIn());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        Map<?, ?> user = user();
        assertEquals("Google", user.get("signup_type"));
        // The existing record keeps its creation time and gets no version field, so only some
        // fields are changed rather than the whole record being rewritten.
        assertEquals("2026-01-01 10:00:00", user.get("createdAt"));
        assertNull(user.get("version"));
    }

    @Test
    public void registerChecksFieldsThenCreatesAccountAndUser() {
        TestData.account("taken@example.com", "Taken");
        FirebaseAuth.getInstance().signOut();
        Activity register = TestData.open(RegisterActivity.class);
        // Only the user name, with a double space in it, is typed; e-mail and password are still
        // empty.
        tap(register, R.id.username, "eve  adams", R.id.regi_button);
        assertToast(register, R.string.all_fields_required);
        ((EditText) register.findViewById(R.id.password)).setText(TestData.PASSWORD);
        // The password was set directly, without a tap, so this press is the first one with all
        // fields present and the malformed address is what gets rejected.
        tap(register, R.id.email, "eve@", R.id.regi_button);
        assertToast(register, R.string.invalid_email);
        tap(register, R.id.email, "taken@example.com", R.id.regi_button);
        // For an address already in use, the backend's own error text is shown as it stands.
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertNull(TestData.nextStarted(register));
        tap(register, R.id.email, "eve@example.com", R.id.regi_button);
        assertOpens(MainActivity.class, TestData.nextStarted(register));
        Map<?, ?> user = user();
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), user.get("id"));
        assertEquals("eve@example.com", user.get("email"));
        // The display name collapses the double space and capitalises each word, while search
        // keeps the name exactly as it was typed.
        assertEquals("Eve Adams", user.get("username"));
        assertEquals("eve  adams", user.get("search"));
        assertEquals("default", user.get("imageURL"));
        // A new user starts as active and marked online.
        assertEquals(true, user.get("active"));
        assertEquals(1L, user.get("isOnline"));
        assertEquals("Email", user.get("signup_type"));
    }

    @Test
    public void passwordResetChecksTheAddressThenAlertOpensLogin() {
        TestData.account("fay@example.com", "Fay");
        FirebaseAuth.getInstance().signOut();
        Activity reset = TestData.open(ForgetPasswordActivity.class);
        // This screen's ids come from ResourceIds rather than R; the locals email and send name
        // the field and button as the test uses them.
        int email = ResourceIds.LargeResourceIds.Ge, send = ResourceIds.LargeResourceIds.X1;
        // A single space and, next, an address without a domain each give their own toast and send
        // nothing.
        tap(reset, email, " ", send);
        assertToast(reset, ResourceIds.StringIds3.l6);
        tap(reset, email, "fay", send);
        assertToast(reset, ResourceIds.StringIds3.W6);
        // An address with no account shows no alert, and the progress dialog is closed again
        // afterwards.
        tap(reset, email, "nobody@example.com", send);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A known address shows an alert, and its positive button leads to login once the looper
        // has run.
        tap(reset, email, "fay@example.com", send);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reset.getString(ResourceIds.StringIds3.S1), shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestData.idle();
        assertOpens(LoginActivity.class, TestData.nextStarted(reset));
    }
}
