/*
 * Robolectric tests for the Profile tab of MainActivity. They cover showing and editing name,
 * email, about and gender, changing the picture through gallery or camera plus a cropper, and
 * deleting the account. The helpers drive the UI as a user would: profile() opens the tab, pick()
 * chooses a row from the picture's popup, and answer() and crop() deliver results for screens the
 * app starts for a result. register() creates an account through RegisterActivity. State is
 * checked through TestData.value on the database and through FirebaseAuth.
 */
package app.chat.ui;

import static com.galtetor.firebase.chat.activities.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetor.firebase.chat.activities.LoginActivity;
import com.galtetor.firebase.chat.activities.MainActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.RegisterActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** MainActivity opened on its Profile tab. */
    private static MainActivity profile() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Dialog d, int id, String s) {
        ((TextView) d.findViewById(id)).setText(s);
    }

    /** Picks Gallery or Camera (row 0 or 1) from the picture's popup menu. */
    private static void pick(MainActivity main, int row) {
        main.findViewById(R.id.pol).performClick();
        // The popup is found as the application's latest popup window; its content rows are
        // Gallery, then Camera.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(row).performClick();
    }

    /** Answers the screen the app started for a result. */
    private static Intent answer(MainActivity main, int code, Intent data) {
        // Consumes the oldest pending start-for-result, so answers must be given in the order the
        // app started the screens.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, code, data);
        return started.intent;
    }

    /** Runs the cropper stand-in on the crop request and hands its answer back. */
    private static void crop(MainActivity main) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The cropper activity is really started with the app's crop request, and whatever result
        // code and intent it sets are forwarded unchanged.
        Activity cropper = start(CropImageActivity.class, started.intent).get();
        shadowOf(main).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A real picture: the app's own gallery icon. */
    private static byte[] png() throws Exception {
        // Read from a drawable resource of the app, so the bytes form a real PNG that a cropper
        // can decode.
        return RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.gallery).readAllBytes();
    }

    /** Registers through the Register screen, as a new user does; the account stays signed in. */
    private static String register(String email, String name) {
        Activity screen = open(RegisterActivity.class);
        ((TextView) screen.findViewById(R.id.username)).setText(name);
        ((TextView) screen.findViewById(R.id.email)).setText(email);
        ((TextView) screen.findViewById(R.id.password)).setText(PASSWORD);
        // The new account is expected to stay signed in after the tap, since the uid comes from
        // FirebaseAuth's current user.
        tap(screen.findViewById(R.id.regi_button));
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsNameEmailAboutAndGenderAndFollowsChangesAndTheGenderDialog() {
        String uid = account("ann@x.io", "Ann");
        put("Users/" + uid + "/about", "Hi there");
        MainActivity main = profile();
        assertEquals("Ann", text(main, R.id.usernameView));
        assertEquals("ann@x.io", text(main, R.id.emailView));
        assertEquals("Hi there", text(main, R.id.aboutView));
        assertEquals(str(R.string.male), text(main, R.id.genderView));

        // Removing about updates the view with no idle() call and shows the noSpecified text.
        put("Users/" + uid + "/about", null);
        assertEquals(str(R.string.noSpecified), text(main, R.id.aboutView));
        main.findViewById(R.id.layoutGender).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // Dialog row 1 stores the value 2, which reads back as a Long and shows as female.
        assertEquals(2L, value("Users/" + uid + "/genders"));
        assertEquals(str(R.string.female), text(main, R.id.genderView));
    }

    @Test
    public void galleryPictureIsCroppedAndUploaded() throws Exception {
        String uid = account("ann@x.io", "Ann");
        MainActivity main = profile();
        File picture = new File(main.getFilesDir(), "me.png");
        // A PNG copied into app storage, so the gallery answer can point to it with a file URI.
        Files.write(picture.toPath(), png());
        pick(main, 0);
        // The returned intent is the one the app started, so its action shows the gallery was
        // asked for content.
        Intent gallery = answer(main, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        crop(main);
        // The progress dialog opened by the upload stays up until idle() lets the upload finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a second picture while the first still uploads
        pick(main, 0);
        answer(main, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop answer is given directly with a result extra this time, so the second picture
        // is blocked only by the upload still running, and a toast says so.
        answer(main, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(picture)));
        assertEquals(str(R.string.uploadInProgress), toast());

        idle();
        String url = (String) value("Users/" + uid + "/imageURL");
        // The stored URL is a file URI under firebase-storage/Uploads, named by digits with the
        // .png extension, and the file it names must hold exactly the picked bytes.
        assertTrue(url, url.matches("file:.*/firebase-storage/Uploads/\\d+\\.png"));
        assertArrayEquals(png(), Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraAsksItsPermissionThroughMainActivity() throws Exception {
        String uid = account("ann@x.io", "Ann");
        MainActivity main = profile();
        pick(main, 1);
        // The permission request is made on MainActivity with code 2030, which its
        // onRequestPermissionsResult must receive.
        assertEquals(2030, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(2030, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED}, 0);
        // Peeked, not consumed, so answer() below still finds this camera request as the next one.
        Intent camera = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera's part by writing the PNG to the EXTRA_OUTPUT URI the app supplied; the
        // result carries no data, so the app must read the picture back from there.
        try (OutputStream out = main.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            out.write(png());
        }
        answer(main, Activity.RESULT_OK, null);
        crop(main);
        idle();
        // The upload ends in .jpg although PNG bytes were written.
        assertTrue(((String) value("Users/" + uid + "/imageURL")).matches("file:.*/Uploads/\\d+\\.jpg"));
    }

    @Test
    public void croppedWithoutImageShowsNoImage() {
        account("ann@x.io", "Ann");
        MainActivity main = profile();
        pick(main, 0);
        answer(main, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///x.png")));
        // A crop result with no extra yields the noImage toast, and no dialog is ever created, so
        // no upload started.
        answer(main, Activity.RESULT_OK, new Intent());
        assertEquals(str(R.string.noImage), toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutIsUpdatedAndAnEmptyOneAsksForText() {
        String uid = account("ann@x.io", "Ann");
        MainActivity main = profile();
        main.findViewById(R.id.layoutAbout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Whitespace alone counts as empty: the enterSomeThing toast appears and the dialog stays
        // open.
        type(dialog, R.id.aboutView, "  ");
        tap(dialog.findViewById(R.id.btn_update));
        assertEquals(str(R.string.enterSomeThing), toast());
        assertTrue(dialog.isShowing());

        type(dialog, R.id.aboutView, "Busy");
        tap(dialog.findViewById(R.id.btn_update));
        assertFalse(dialog.isShowing());
        assertEquals("Busy", value("Users/" + uid + "/about"));
        assertEquals("Busy", text(main, R.id.aboutView));
    }

    @Test
    public void deleteAccountRemovesTheUserAndTheirData() {
        String bob = account("bob@x.io", "Bob");
        FirebaseAuth.getInstance().signOut();
        // bob is created first and signed out, so ann's account is made by the app's own register
        // flow and is the signed-in one.
        String ann = register("ann@x.io", "Ann");
        put("Chats_v2/" + ann + "/" + bob + "/m0/sender", bob);
        put("Chats_v2/" + bob + "/" + ann + "/m0/sender", bob);
        // ann administers g1, which goes away entirely along with bob's MembersGroups entry for
        // it, while in bob's g2 only ann's membership and message m2 go.
        put("Groups/g1", Map.of("id", "g1", "admin", ann, "members", List.of(ann, bob)));
        put("GroupsMessages/g1/m1/sender", ann);
        put("MembersGroups/" + bob + "/groupsIn/g1", "g1");
        put("Groups/g2", Map.of("id", "g2", "admin", bob, "members", List.of(bob, ann)));
        put("GroupsMessages/g2", Map.of("m2", Map.of("sender", ann), "m3", Map.of("sender", bob)));
        put("MembersGroups/" + ann + "/groupsIn/g2", "g2");
        put("Tokens/" + ann + "/token", "t");
        put("Others/" + ann + "/x", 1);
        MainActivity main = profile();
        main.findViewById(R.id.deleteAccount).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.emailView, "ann@x.io");
        type(dialog, R.id.accountPassword, PASSWORD);
        tap(dialog.findViewById(R.id.btn_delete));

        for (String gone : new String[]{"Chats_v2/" + ann, "Chats_v2/" + bob + "/" + ann, "Groups/g1",
                "GroupsMessages/g1", "MembersGroups/" + bob + "/groupsIn/g1", "MembersGroups/" + ann,
                "GroupsMessages/g2/m2", "Tokens/" + ann, "Others/" + ann, "Users/" + ann}) {
            assertNull(gone, value(gone));
        }
        // Members [bob, ann] lose ann and come back as the single key 0.
        assertEquals(Map.of("0", bob), value("Groups/g2/members"));
        assertNotNull(value("GroupsMessages/g2/m3"));
        assertNotNull(value("Users/" + bob));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Signing in again with the same email and password does not succeed, so the sign-in
        // account is deleted too.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@x.io", PASSWORD).isSuccessful());
        assertOpens(LoginActivity.class, nextStarted(main));
    }

    @Test
    public void deleteDialogChecksTheEmailAndTheAccountsOwnPassword() {
        String uid = account("ann@x.io", "Ann");
        MainActivity main = profile();
        main.findViewById(R.id.deleteAccount).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.emailView, "ann@x.io");
        tap(dialog.findViewById(R.id.btn_delete));
        // An email with no password gives the enterEmailAndPassword toast.
        assertEquals(str(R.string.enterEmailAndPassword), toast());
        // A wrong password and the right one upper-cased are both refused, so the comparison is
        // case-sensitive; the dialog stays open and nothing is deleted.
        for (String wrong : new String[]{"wrong1", PASSWORD.toUpperCase()}) {
            type(dialog, R.id.accountPassword, wrong);
            tap(dialog.findViewById(R.id.btn_delete));
            assertEquals(str(R.string.emailPasswordNotMatched), toast());
            assertTrue(dialog.isShowing());
            assertNotNull(value("Users/" + uid));
        }
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        // the record's stored copy of the password plays no part
        put("Users/" + uid + "/password", null);
        type(dialog, R.id.accountPassword, PASSWORD);
        // The right password then deletes both the record and the signed-in account.
        tap(dialog.findViewById(R.id.btn_delete));
        assertNull(value("Users/" + uid));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void googleAccountConfirmsWithItsEmail() {
        String token = "{\"sub\":\"1\",\"email\":\"gus@x.io\",\"name\":\"Gus\"}";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        put("Users/" + uid, Map.of("id", uid, "email", "gus@x.io", "username", "Gus", "genders", 1,
                "signup_type", "Google", "social_token", token));
        MainActivity main = profile();
        main.findViewById(R.id.deleteAccount).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.emailView, "bob@x.io");
        tap(dialog.findViewById(R.id.googleSignInButton));
        // For a Google account the dialog compares only the typed email; a mismatch gives the
        // emailIsNotMatched toast.
        assertEquals(str(R.string.emailIsNotMatched), toast());

        type(dialog, R.id.emailView, "gus@x.io");
        tap(dialog.findViewById(R.id.googleSignInButton));
        // With the matching email, the Google button deletes the record, signs out and opens
        // LoginActivity.
        assertNull(value("Users/" + uid));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertOpens(LoginActivity.class, nextStarted(main));
    }
}
