/*
 * Robolectric tests for the Groups tab of MainActivity. group() writes a Groups record with its
 * first member as admin, together with a MembersGroups entry for every member, the shape the group
 * screen writes. The tests open MainActivity and check the tab's rows: their subtitle, type icon
 * and date. They also check which screens a row and its avatar open.
 */
package app.chat.ui;

import static com.galtetor.firebase.chat.activities.TestData.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtetor.firebase.chat.activities.GroupsMessagesActivity;
import com.galtetor.firebase.chat.activities.MainActivity;
import com.galtetor.firebase.chat.activities.ProfileDialogActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.TestData;
import com.galtetor.firebase.chat.activities.models.Groups;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupsFragmentTest {

    /** A group as the group screen writes it, with each member's MembersGroups entry. */
    private static void group(String id, String name, boolean active, String type, String lastMsg, String time, String... members) {
        TestData.put("Groups/" + id, Map.of("id", id, "groupName", name, "groupImg", "default",
                "admin", members[0], "members", Arrays.asList(members), "active", active, "lastMsg", lastMsg,
                "type", type, "lastMsgTime", time));
        for (String member : members) {
            TestData.put("MembersGroups/" + member + "/groupsIn/" + id, id);
        }
    }

    /** The Groups tab of the main screen. */
    private static View groupsTab(MainActivity main) {
        // The view pager's first child holds the pages, and index 1 is the Groups page; reordering
        // the tabs breaks this lookup.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void groupsTabListsMyActiveGroupsNewestFirstAndOpensThem() {
        String bob = TestData.account("bob@example.com", "Bob");
        // ann is created last and the expected rows are ann's groups, so g4, which only bob is in,
        // stays out.
        String ann = TestData.account("ann@example.com", "Ann");
        group("g1", "Team", true, "", "see you", "2026-01-03 10:00:00", ann, bob);
        group("g2", "Trip", true, "IMAGE", "IMAGE", "2026-01-04 09:00:00", bob, ann);
        group("g3", "Old", false, "", "bye", "2026-01-05 09:00:00", ann);
        group("g4", "Others", true, "", "hi", "2026-01-05 09:00:00", bob);
        MainActivity main = TestData.open(MainActivity.class);
        ViewGroup rows = groupsTab(main).findViewById(R.id.recycler_view);

        // Two rows: g3 is dropped as inactive and g4 as not ann's, even though both have the
        // latest lastMsgTime.
        assertEquals(2, rows.getChildCount());
        // Newest first by lastMsgTime: Trip's is a day later than Team's, so Trip is row 0.
        View trip = rows.getChildAt(0);
        assertEquals("Trip", text(trip, R.id.txt_group_name));
        assertEquals("Image", text(trip, R.id.txt_subtitle));
        ImageView type = trip.findViewById(R.id.img_msg_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        assertEquals(R.drawable.ic_type_image, shadowOf(type.getDrawable()).getCreatedFromResId());
        // lastMsgTime is shown as a short month, day and year, not as the stored date-and-time
        // text.
        assertEquals("Jan 4, 2026", text(trip, R.id.txt_time));
        View team = rows.getChildAt(1);
        assertEquals("see you", text(team, R.id.txt_subtitle));
        // An empty type hides the icon completely rather than leaving a blank space.
        assertEquals(View.GONE, team.findViewById(R.id.img_msg_type).getVisibility());

        trip.performClick();
        Intent chat = TestData.nextStarted(main);
        TestData.assertOpens(GroupsMessagesActivity.class, chat);
        // Both the row and its avatar pass the whole Groups object under groupObject, so the id
        // can be read back from the extra.
        assertEquals("g2", ((Groups) chat.getSerializableExtra("groupObject")).getId());
        team.findViewById(R.id.img_avatar).performClick();
        Intent profile = TestData.nextStarted(main);
        TestData.assertOpens(ProfileDialogActivity.class, profile);
        assertEquals("g1", ((Groups) profile.getSerializableExtra("groupObject")).getId());
    }

    @Test
    public void noGroupsShowsItsViewUntilTheUserJoinsOne() {
        String bob = TestData.account("bob@example.com", "Bob");
        String ann = TestData.account("ann@example.com", "Ann");
        MainActivity main = TestData.open(MainActivity.class);
        View tab = groupsTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_no_groups).getVisibility());

        group("g1", "Team", true, "", "", "2026-01-03 10:00:00", bob, ann);
        // Checked right after the write with no idle() call; the empty view hides as soon as ann
        // is in a group.
        assertEquals(View.GONE, tab.findViewById(R.id.layout_no_groups).getVisibility());
        ViewGroup rows = tab.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // An empty lastMsg is shown as the empty_last_message string.
        assertEquals(main.getString(R.string.empty_last_message), text(rows.getChildAt(0), R.id.txt_subtitle));
    }
}
