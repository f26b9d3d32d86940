/*
 * Covers creating a group, chatting in it and editing its members, through GroupsAddActivity,
 * GroupsMessagesActivity and the edit screen the chat opens. setUp creates three accounts, and the
 * one held in ann is the signed-in user and becomes the group admin. Tests read back both
 * Groups/id and MembersGroups/user/groupsIn/id to check that the group and each user's list agree
 * on membership.
 */
package com.galtetor.firebase.chat.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetor.firebase.chat.activities.models.Groups;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * Uids of the three accounts, created again before every test.
     */
    private String ann, bob, cat;

    @Before
    public void setUp() {
        bob = TestData.account("bob@example.com", "Bob");
        cat = TestData.account("cat@example.com", "Cat");
        // Created last, which makes this the account that is signed in and the group admin in
        // every test.
        ann = TestData.account("ann@example.com", "Ann");
    }

    /** On a group screen: taps the rows (Bob 0, Cat 1), types the name, saves; gives the screen it opens. */
    private static Intent save(Activity screen, String name, int... rows) {
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        for (int row : rows) {
            // Each click toggles that row's selection, so tapping a row that is already picked
            // unpicks it.
            list.getChildAt(row).performClick();
        }
        ((EditText) screen.findViewById(R.id.edit_group_name)).setText(name);
        TestData.tap(screen.findViewById(R.id.btn_save));
        // Null when saving started nothing, as after a validation toast or when the edit screen
        // finishes itself.
        return TestData.nextStarted(screen);
    }

    private static boolean memberOf(String user, String groupId) {
        // A groupsIn entry holds the group id as its value, so a missing entry reads as null and
        // gives false.
        return groupId.equals(TestData.value("MembersGroups/" + user + "/groupsIn/" + groupId));
    }

    /** The members as stored: a list is kept as a node keyed 0, 1, ... */
    private static List<?> members(String groupId) {
        // Takes the Map's iteration order as the list order; the tests rely on it giving back the
        // saved order, with the admin first.
        return new ArrayList<>(TestData.value("Groups/" + groupId + "/members", Map.class).values());
    }

    @Test
    public void createsGroupWithPickedMembersAndOpensItsChat() {
        // Row 0 picks bob; the intent returned is the new group's chat, which carries the group as
        // groupObject.
        Intent chat = save(TestData.open(GroupsAddActivity.class), "Team", 0);

        TestData.assertOpens(GroupsMessagesActivity.class, chat);
        String id = ((Groups) chat.getSerializableExtra("groupObject")).getId();
        Map<?, ?> group = TestData.value("Groups/" + id, Map.class);
        assertEquals(id, group.get("id"));
        assertEquals("Team", group.get("groupName"));
        assertEquals(ann, group.get("admin"));
        // The admin is stored as a member ahead of the picked users.
        assertEquals(Arrays.asList(ann, bob), members(id));
        assertEquals(true, group.get("active"));
        assertEquals("default", group.get("groupImg"));
        assertTrue(memberOf(ann, id) && memberOf(bob, id) && !memberOf(cat, id));
    }

    @Test
    public void emptyNameOrNoMemberShowsToastAndSavesNothing() {
        Activity screen = TestData.open(GroupsAddActivity.class);
        // A blank name is rejected first, even though a member is picked.
        assertNull(save(screen, " ", 0));
        assertEquals(screen.getString(R.string.enter_group_name), ShadowToast.getTextOfLatestToast());
        // On the same screen, the earlier tap on row 0 picked bob and this tap unpicks him, so no
        // member is selected and the selection check fails.
        assertNull(save(screen, "Team", 0));
        assertEquals(screen.getString(R.string.select_members), ShadowToast.getTextOfLatestToast());
        assertNull(TestData.value("Groups"));
    }

    @Test
    public void groupChatShowsSendersAndSendingKeepsLastMessage() throws Exception {
        Intent open = save(TestData.open(GroupsAddActivity.class), "Team", 0);
        String id = ((Groups) open.getSerializableExtra("groupObject")).getId();
        // Writes bob's message straight into the store before the chat opens, so it arrives as
        // existing data.
        FirebaseDatabase.getInstance().getReference("GroupsMessages/" + id).push().setValue(
                Map.of("sender", bob, "message", "hi all", "type", "TEXT", "datetime", "2026-01-02 10:00:00"));

        Activity chat = TestData.open(open);
        assertEquals("Team", ((TextView) chat.findViewById(R.id.username_text)).getText().toString());
        ImageView picture = chat.findViewById(R.id.profile_image);
        // With groupImg left as default, the toolbar shows the group placeholder drawable.
        assertEquals(R.drawable.ic_group_placeholder, shadowOf(picture.getDrawable()).getCreatedFromResId());
        ((EditText) chat.findViewById(R.id.edit_message)).setText("hello");
        chat.findViewById(R.id.img_send).performClick();
        TestData.idle();

        ViewGroup rows = chat.findViewById(R.id.recycler_view);
        // Two rows: the seeded message and the one just sent.
        assertEquals(2, rows.getChildCount());
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.usernameText)).getText().toString());
        assertEquals("hi all", ((TextView) rows.getChildAt(0).findViewById(R.id.messageText)).getText().toString());
        assertEquals("hello", ((TextView) rows.getChildAt(1).findViewById(R.id.messageText)).getText().toString());
        // Rows for one's own messages hide the sender name, which other members' rows show.
        assertNotEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.usernameText).getVisibility());
        Map<?, ?> group = TestData.value("Groups/" + id, Map.class);
        // Sending also copies the text and its type onto the group record as its last message.
        assertEquals("hello", group.get("lastMsg"));
        assertEquals("TEXT", group.get("type"));
        assertNotNull(group.get("lastMsgTime"));
    }

    @Test
    public void adminEditsMembersAddingAndRemoving() throws Exception {
        Intent open = save(TestData.open(GroupsAddActivity.class), "Team", 0);
        String id = ((Groups) open.getSerializableExtra("groupObject")).getId();
        Activity chat = TestData.open(open);
        chat.findViewById(R.id.img_edit).performClick();
        Activity edit = TestData.open(TestData.nextStarted(chat));

        // In the edit screen the current members are already picked, so row 0 removes bob and row
        // 1 adds cat; saving finishes the screen and starts nothing.
        assertNull(save(edit, "Team", 0, 1));
        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList(ann, cat), members(id));
        assertTrue(memberOf(ann, id) && !memberOf(bob, id) && memberOf(cat, id));

        TestData.signIn("cat@example.com");
        // For a member who is not the admin, the edit icon is not visible.
        assertNotEquals(View.VISIBLE, TestData.open(open).findViewById(R.id.img_edit).getVisibility());
    }

    @Test
    public void aMemberTakenOffAndShownAgainCanBePutBack() throws Exception {
        Intent open = save(TestData.open(GroupsAddActivity.class), "Team", 0);
        String id = ((Groups) open.getSerializableExtra("groupObject")).getId();
        Activity chat = TestData.open(open);
        chat.findViewById(R.id.img_edit).performClick();
        Activity edit = TestData.open(TestData.nextStarted(chat));
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        TestData.tap(list.getChildAt(0)); // Bob off
        list.getAdapter().notifyDataSetChanged(); // his row is bound again, as when scrolled back to
        TestData.idle();

        assertNull(save(edit, "Team", 0, 1)); // Bob on again, and Cat
        // The rebound row must show bob as unpicked, so the next tap on row 0 picks him again
        // instead of leaving him off.
        assertTrue(memberOf(bob, id) && memberOf(cat, id));
    }
}
