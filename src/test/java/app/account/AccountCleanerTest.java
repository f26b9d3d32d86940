/*
 * Robolectric tests for AccountCleaner, which deletes a user's data and sign-in account. seed
 * writes a small database around account a: a one-to-one chat with b, a group g1 that a
 * administers, membership in c's group g2, and Tokens and Others entries. The tests run
 * startCleanup or deactivateWithProvider, let pending work finish with TestData.idle(), and check
 * which paths are removed and which survive. The signup_type on the record picks between the email
 * path, which also deletes the sign-in account, and the social path.
 */
package app.account;

import static com.galtetor.firebase.chat.activities.TestData.put;
import static com.galtetor.firebase.chat.activities.TestData.value;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;

import com.galtetor.firebase.chat.activities.LoginActivity;
import com.galtetor.firebase.chat.activities.TestData;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AccountCleanerTest {

    private String a, b, c;
    private Activity screen;

    /** Ann (a) chats with Bob, created group g1 with Bob, and is in Cat's group g2. */
    private User seed(String signupType) {
        a = TestData.account("ann@mail.example", "Ann");
        b = TestData.account("bob@mail.example", "Bob");
        c = TestData.account("cat@mail.example", "Cat");
        // Written before the record is read back at the end of seed, so the returned User carries
        // this signup type.
        put("Users/" + a + "/signup_type", signupType);
        put("Chats_v2/" + a + "/" + b + "/m1", Map.of("sender", a, "message", "hi"));
        put("Chats_v2/" + b + "/" + a + "/m1", Map.of("sender", a, "message", "hi"));
        // A chat between b and c that a is not in; it must survive, so only c's key is expected
        // under Chats_v2/b.
        put("Chats_v2/" + b + "/" + c + "/m2", Map.of("sender", b, "message", "yo"));
        put("Groups/g1", Map.of("id", "g1", "admin", a, "members", List.of(a, b)));
        put("GroupsMessages/g1/k", Map.of("sender", b));
        // A group someone else administers: a is taken out of members and a's messages are
        // removed, but the group itself stays.
        put("Groups/g2", Map.of("id", "g2", "admin", c, "members", List.of(c, a, b)));
        put("GroupsMessages/g2", Map.of("k1", Map.of("sender", a), "k2", Map.of("sender", c)));
        for (String m : List.of(a, b)) put("MembersGroups/" + m + "/groupsIn/g1", "g1");
        for (String m : List.of(a, b, c)) put("MembersGroups/" + m + "/groupsIn/g2", "g2");
        for (String m : List.of(a, b)) {
            put("Tokens/" + m + "/token", "t" + m);
            put("Others/" + m + "/typing", m);
        }
        screen = TestData.open(Activity.class);
        return value("Users/" + a, User.class);
    }

    @Test
    public void cleanupRemovesTheUsersDataAndEmailAccount() {
        User ann = seed("Email");
        new AccountCleaner(screen).startCleanup(ann, true);
        TestData.idle();
        assertNull(value("Chats_v2/" + a));
        assertEquals(Set.of(c), value("Chats_v2/" + b, Map.class).keySet());
        assertNull(value("Groups/g1"));
        assertNull(value("GroupsMessages/g1"));
        assertNull(value("MembersGroups/" + a));
        assertEquals(Map.of("g2", "g2"), value("MembersGroups/" + b + "/groupsIn"));
        // Members [c, a, b] lose a and come back as the keys 0 and 1, holding c and b.
        assertEquals(Map.of("0", c, "1", b), value("Groups/g2/members"));
        assertEquals(Map.of("k2", Map.of("sender", c)), value("GroupsMessages/g2"));
        assertEquals(Set.of(b), value("Tokens", Map.class).keySet());
        assertEquals(Set.of(b), value("Others", Map.class).keySet());
        assertNull(value("Users/" + a));
        assertNotNull(value("Users/" + b));
        TestData.assertOpens(LoginActivity.class, TestData.nextStarted(screen));
        // Signing in with the deleted account's email leaves no current user, which shows the
        // sign-in account is gone as well as the record.
        TestData.signIn("ann@mail.example");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void withoutDeleteOnlyReads_socialAccountIsLeftForManualDeletion() {
        User ann = seed("Email");
        Object before = value("");
        // With false nothing is written: the whole tree, read at the root, must equal the snapshot
        // taken before.
        new AccountCleaner(screen).startCleanup(ann, false);
        TestData.idle();
        assertEquals(before, value(""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestData.signIn("ann@mail.example");
        assertEquals(a, FirebaseAuth.getInstance().getCurrentUser().getUid());

        ann.setSignup_type("Google");
        new AccountCleaner(screen).startCleanup(ann, true);
        TestData.idle();
        assertNull(value("Chats_v2/" + a));
        // A Google account has its data removed but its Users record kept; a dialog is left open
        // and no screen is started.
        assertNotNull(value("Users/" + a));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(TestData.nextStarted(screen));
    }

    @Test
    public void aStoredPasswordThatNoLongerSignsInDeletesNoAccount() {
        seed("Email");
        put("Users/" + a + "/password", "reset1"); // the record's copy, after the password was changed
        new AccountCleaner(screen).startCleanup(value("Users/" + a, User.class), true);
        TestData.idle();
        // c, the last account seed creates, is still signed in and keeps its record, and a's
        // record is untouched, so a failed sign-in with the stored password stops the deletion.
        assertEquals(c, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertNotNull(value("Users/" + c));
        assertNotNull(value("Users/" + a));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void googleAccountIsDeactivatedWithItsStoredToken() {
        String token = "{\"sub\":\"1\",\"email\":\"gus@mail.example\",\"name\":\"Gus\"}";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        TestData.idle();
        String gus = FirebaseAuth.getInstance().getCurrentUser().getUid();
        put("Users/" + gus, Map.of("id", gus, "email", "gus@mail.example", "username", "Gus",
                "signup_type", "Google", "social_token", token));
        // Creating another account after the Google sign-in changes the signed-in user, so
        // deactivation has to sign in again with the stored social_token.
        TestData.account("boss@mail.example", "Boss");
        screen = TestData.open(Activity.class);
        AccountCleaner cleaner = new AccountCleaner(screen);
        // currentUser is set directly, so deactivateWithProvider runs without going through
        // startCleanup.
        cleaner.currentUser = value("Users/" + gus, User.class);
        cleaner.deactivateWithProvider("Google");
        TestData.idle();
        assertNull(value("Users/" + gus));
        TestData.assertOpens(LoginActivity.class, TestData.nextStarted(screen));
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        TestData.idle();
        // Signing in again with the same token produces a new uid, so the earlier Google account
        // was deleted.
        assertNotEquals(gus, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }
}
