/*
 * Checks the profile screen that opens from a userId extra against seeded database records. When
 * another user has hidden their e-mail and photo, the screen shows replacement text and
 * placeholders, and its chat and picture actions start the right screens. The signed-in user's own
 * profile shows everything and has no message button. Small helpers seed a hiding account, open
 * the screen and read its views.
 */
package app.chat.ui;

import static com.galtetor.firebase.chat.activities.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetor.firebase.chat.activities.ImageViewerActivity;
import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.ViewUserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {

    /** An account whose e-mail and picture (a local image) are hidden, and gender female. */
    private static String hiddenAccount(String email, String name) throws Exception {
        String uid = account(email, name);
        put("Users/" + uid + "/hideEmail", true);
        put("Users/" + uid + "/hideProfilePhoto", true);
        // A later test expects the label Female, so gender code 2 is shown with that label.
        put("Users/" + uid + "/genders", 2);
        // The picture is a generated local file given as a file: URL, so the own-profile test can
        // tell whether a real image was loaded.
        put("Users/" + uid + "/imageURL", "file:" + picture(uid + ".png", 4).getPath());
        return uid;
    }

    private static Activity profile(String userId) throws Exception {
        // A null userId leaves the extra null, and the own-profile test uses that to show the
        // signed-in user.
        return open(new Intent(RuntimeEnvironment.getApplication(), ViewUserProfileActivity.class).putExtra("userId", userId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int placeholder(ImageView view) {
        // Gives the resource id that the shown drawable was created from; Robolectric gives -1
        // when the drawable came from no resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anotherUsersProfileHidesWhatTheyHideAndOpensChatAndPicture() throws Exception {
        String eve = hiddenAccount("eve@x.io", "Eve Hill");
        // A second account is created after the hidden one, and the visible message button below
        // shows that the viewer differs from the owner.
        account("me@x.io", "Me");
        Activity activity = profile(eve);
        assertEquals("Eve Hill", text(activity, R.id.txt_username));
        assertEquals("E-mail hidden", text(activity, R.id.txt_email));
        assertEquals("Hey there! I am using Chat.", text(activity, R.id.txt_about));
        assertEquals("Female", text(activity, R.id.txt_gender));
        assertEquals(R.drawable.ic_user_placeholder, placeholder(activity.findViewById(R.id.img_profile)));
        assertEquals(R.drawable.ic_user_placeholder, placeholder(activity.findViewById(R.id.img_cover)));

        View message = activity.findViewById(R.id.fab_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        message.performClick();
        // nextStarted hands back the intent the screen started, and the chat must target the shown
        // user's id.
        Intent chat = nextStarted(activity);
        assertOpens(MessageActivity.class, chat);
        assertEquals(eve, chat.getStringExtra("userId"));

        activity.findViewById(R.id.img_profile).performClick();
        // The picture click's intent is actually launched, so the viewer's toolbar title and
        // window flags can be read.
        Activity viewer = open(nextStarted(activity));
        assertTrue(viewer instanceof ImageViewerActivity);
        assertEquals("Eve Hill", ((android.widget.Toolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString());
        // Masking the window flags with FLAG_FULLSCREEN gives nonzero only when that bit is set.
        assertNotEquals(0, viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void ownProfileShowsAllWithoutMessageButton() throws Exception {
        hiddenAccount("eve@x.io", "Eve Hill");
        // Only one account exists here, so it is the signed-in user, and its own about text must
        // replace the default greeting.
        put("Users/" + com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid() + "/about", "Hi all");
        Activity activity = profile(null);
        assertEquals("eve@x.io", text(activity, R.id.txt_email));
        assertEquals("Hi all", text(activity, R.id.txt_about));
        // A value of -1 means the real picture was shown despite hideProfilePhoto, because the
        // owner sees their own photo.
        assertEquals(-1, placeholder(activity.findViewById(R.id.img_profile)));
        assertEquals(View.GONE, activity.findViewById(R.id.fab_message).getVisibility());
    }

    @Test
    public void aChangeAfterTheProfileIsLeftReachesNoView() throws Exception {
        String eve = hiddenAccount("eve@x.io", "Eve Hill");
        // This test has no assertion: it passes when the write made after destroy raises nothing,
        // for example from a listener still updating the finished screen's views.
        start(ViewUserProfileActivity.class, new Intent().putExtra("userId", eve)).pause().stop().destroy();
        put("Users/" + eve + "/about", "away");
    }
}
