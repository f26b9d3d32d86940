/*
 * Checks the profile dialog that opens from a user's or a group's avatar. Each test seeds accounts
 * through TestData, asks Navigator to open the avatar, then reopens the dialog from the same
 * captured intent before each button it taps, because a tap that starts another screen finishes
 * the dialog. The private tap clicks a view, drains the main looper and returns the next intent
 * started from that view's activity or from the application. The group test also follows the
 * participants button into the member list and checks its order, its admin badge and what each row
 * tap does.
 */
package com.galtetor.firebase.chat.activities;

import static com.galtetor.firebase.chat.activities.TestData.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;

import java.util.Arrays;

import chat.ui.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileDialogActivityTest {

    /** Taps the view and answers the screen that it started. */
    private static Intent tap(View view) {
        // The click may only queue its work, so idle runs that work before the started intent is
        // read.
        view.performClick();
        idle();
        // Casting the context assumes the view sits directly in an Activity; nextStarted falls
        // back to the application when the activity started nothing.
        return nextStarted((Activity) view.getContext());
    }

    @Test
    public void userDialogOpensChatProfileAndPicture() throws Exception {
        String bob = account("bob@x.io", "Bob Stone");
        // account leaves each new account signed in, so creating Me last makes Bob's dialog the
        // view of another user.
        account("me@x.io", "Me");
        Navigator.getInstance().openUserAvatar(bob);
        idle();
        // Navigator is called with no activity here, so a null argument sends nextStarted straight
        // to the application's queue.
        Intent intent = nextStarted(null);
        Activity dialog = open(intent);
        assertEquals("Bob Stone", text(dialog.getWindow().getDecorView(), R.id.username));
        Intent chat = tap(dialog.findViewById(R.id.bottomBarMessages));
        assertOpens(MessageActivity.class, chat);
        assertEquals(bob, chat.getStringExtra("userId"));
        assertTrue(dialog.isFinishing());

        // The tap above finished the dialog, so a fresh instance is built from the same intent for
        // the next button.
        dialog = open(intent);
        Intent profile = tap(dialog.findViewById(R.id.bottomBarInfo));
        assertOpens(ViewUserProfileActivity.class, profile);
        assertEquals(bob, profile.getStringExtra("userId"));
        assertTrue(dialog.isFinishing());

        dialog = open(intent);
        Intent viewer = tap(dialog.findViewById(R.id.profile_image));
        assertOpens(ImageViewerActivity.class, viewer);
        // The picture viewer gets the display name as its title, not the uid.
        assertEquals("Bob Stone", viewer.getStringExtra("title"));
    }

    @Test
    public void groupDialogOpensGroupChatParticipantsAndPicture() throws Exception {
        String ann = account("ann@x.io", "Ann Lee");
        String bob = account("bob@x.io", "Bob Stone");
        String me = account("me@x.io", "Me");
        Groups group = new Groups();
        group.setId("g1");
        group.setGroupName("Hikers");
        group.setAdmin(bob);
        group.setMembers(Arrays.asList(bob, me, ann));
        Navigator.getInstance().openGroupAvatar(group);
        Intent intent = nextStarted(null);
        Activity dialog = open(intent);
        assertEquals("Hikers", text(dialog.getWindow().getDecorView(), R.id.username));
        Intent chat = tap(dialog.findViewById(R.id.bottomBarMessages));
        assertOpens(GroupsMessagesActivity.class, chat);
        // The group travels as the Serializable extra "groupObject"; only its id is compared.
        assertEquals("g1", ((Groups) chat.getSerializableExtra("groupObject")).getId());
        assertTrue(dialog.isFinishing());

        dialog = open(intent);
        assertEquals("Hikers", tap(dialog.findViewById(R.id.profile_image)).getStringExtra("title"));
        Intent members = tap(dialog.findViewById(R.id.bottomBarInfo));
        assertTrue(dialog.isFinishing());

        // The participants: sorted by name, the admin marked, one's own row named self_user_name.
        Activity list = open(members);
        assertEquals("Hikers", ((android.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        assertEquals(3, rows.getChildCount());
        String[] names = {"Ann Lee", "Bob Stone", "You"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(rows.getChildAt(i), R.id.txt_username));
            // Only index 1 is Bob, set as admin above, so only that row shows the badge; the other
            // rows use GONE, not INVISIBLE.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, rows.getChildAt(i).findViewById(R.id.txt_admin).getVisibility());
        }
        // Tapping one's own row, index 2, starts nothing, so tap returns null.
        assertNull(tap(rows.getChildAt(2)));
        assertEquals(ann, tap(rows.getChildAt(0)).getStringExtra("userId"));
        // A row's avatar opens another profile dialog that reuses the "groupObject" key but
        // carries a User.
        Intent avatar = tap(rows.getChildAt(1).findViewById(R.id.img_avatar));
        assertOpens(ProfileDialogActivity.class, avatar);
        assertEquals(bob, ((User) avatar.getSerializableExtra("groupObject")).getId());
    }
}
