/*
 * Drives the users list screen and its search fragment. The title counts the listed users, leaving
 * out the signed-in one. Typed searches filter without regard to case, and a confirmed reload runs
 * the query again. Row clicks open a chat and photo clicks open a profile dialog. Static AppUtils
 * flags hide users by online state, photo and gender. The tests read the fragment's public fields
 * directly and call idle after each change, so queued work finishes before they assert.
 */
package app.chat.ui;

import static com.galtetor.firebase.chat.activities.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.ProfileDialogActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.UsersActivity;
import com.galtetor.firebase.chat.activities.models.User;
import chat.ui.AppUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UserSearchFragmentTest {

    private static String title(UsersActivity activity) {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(activity.getActionBar().getTitle());
    }

    private static void reload(UsersActivity activity) {
        // Taps the reload item, checks that the confirmation dialog asks the expected question,
        // confirms it and then lets the reload run.
        shadowOf(activity).clickMenuItem(R.id.item_reload);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Load the list of users again?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsSearchesReloadsAndOpens() {
        String bob = account("bob@x.io", "Bob Stone");
        account("ann@x.io", "Ann Lee");
        account("me@x.io", "Me");
        UsersActivity activity = open(UsersActivity.class);
        UserSearchFragment fragment = (UserSearchFragment) activity.fragment;
        // Three accounts exist but the count is 2, because the signed-in account, created last, is
        // never listed.
        assertEquals("All users (2)", title(activity));

        // The capitals still match the lower-case stored name, so matching ignores case.
        fragment.searchInput.setText("BOB");
        idle();
        assertEquals("Search results (1)", title(activity));
        assertEquals(View.VISIBLE, fragment.clearButton.getVisibility());
        reload(activity); // the typed capitals are lower-cased on reload too
        assertEquals("Search results (1)", title(activity));

        // After filtering, the single remaining child is the matched row.
        View row = fragment.recyclerView.getChildAt(0);
        row.performClick();
        Intent chat = nextStarted(activity);
        assertOpens(MessageActivity.class, chat);
        assertEquals(bob, chat.getStringExtra("userId"));
        row.findViewById(R.id.img_photo).performClick();
        Intent dialog = nextStarted(activity);
        assertOpens(ProfileDialogActivity.class, dialog);
        // The dialog receives the whole User as a serializable extra under the key groupObject.
        assertEquals("Bob Stone", ((User) dialog.getSerializableExtra("groupObject")).getUsername());

        // Clearing empties the input, hides the clear button and brings back the unfiltered count
        // in the title.
        fragment.clearButton.performClick();
        idle();
        assertEquals("", fragment.searchInput.getText().toString());
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
        assertEquals("All users (2)", title(activity));

        // Both the home item and back must finish the screen; a second screen is opened for back
        // because the first is already finishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        UsersActivity other = open(UsersActivity.class);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aUserChangingAfterFindUsersIsLeftChangesNothing() {
        String bob = account("bob@x.io", "Bob");
        account("me@x.io", "Me");
        // start returns the controller, so the screen can be taken through destroy step by step.
        ActivityController<UsersActivity> screen = start(UsersActivity.class, null);
        UserSearchFragment left = (UserSearchFragment) screen.get().fragment;
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        put("Users/" + bob + "/about", "away");
        // The fragment that was left keeps its old copy, so no listener of the destroyed screen
        // updated its list.
        assertNull(left.users.get(0).getAbout());
        UsersActivity again = open(UsersActivity.class);
        // A fresh screen reads the new value and lists exactly one row, the only user other than
        // the signed-in one.
        assertEquals("away", ((UserSearchFragment) again.fragment).users.get(0).getAbout());
        assertEquals(1, ((UserSearchFragment) again.fragment).recyclerView.getChildCount());
    }

    @Test
    public void eachFilterFlagHidesItsUsers() throws Exception {
        // name -> isOnline, imageURL, genders; D is not active, so never listed.
        Object[][] users = {{"A", 1, "file:/a.png", 1}, {"B", 2, "default", 2}, {"C", 0, "default", -1}, {"D", 1, "default", 1}};
        for (Object[] u : users) {
            String user = "Users/" + account(u[0] + "@x.io", (String) u[0]);
            put(user + "/isOnline", u[1]);
            put(user + "/imageURL", u[2]);
            put(user + "/genders", u[3]);
            // User D is marked inactive, which is why no expected list below contains D, even with
            // every flag on.
            put(user + "/active", !"D".equals(u[0]));
        }
        account("me@x.io", "Me");
        UsersActivity activity = open(UsersActivity.class);
        String[] flags = {"showOnlineUsers", "showOfflineUsers", "showUsersWithPhoto", "showUsersWithoutPhoto",
                "showUnspecifiedGender", "showMaleUsers", "showFemaleUsers"};
        // Each entry gives the sorted names left when flag i is off. For example, with
        // showOnlineUsers off only A has isOnline 1, so BC remains; with showFemaleUsers off, B
        // with gender 2 goes and AC remains.
        String[] shown = {"BC", "AC", "BC", "A", "AB", "BC", "AC"};
        assertEquals("ABC", names(activity));
        for (int i = 0; i < flags.length; i++) {
            // The flags are public static booleans changed by reflection. The finally block
            // restores each one, so a failed assertion cannot leave a filter active for later
            // checks.
            AppUtils.class.getField(flags[i]).setBoolean(null, false);
            try {
                reload(activity);
                assertEquals(flags[i], shown[i], names(activity));
            } finally {
                AppUtils.class.getField(flags[i]).setBoolean(null, true);
            }
        }
    }

    private static String names(UsersActivity activity) {
        // Usernames are joined and their characters sorted, so the result ignores list order; this
        // works only because every name here is a single letter.
        StringBuilder names = new StringBuilder();
        for (User user : ((UserSearchFragment) activity.fragment).users) names.append(user.getUsername());
        char[] sorted = names.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        return new String(sorted);
    }
}
