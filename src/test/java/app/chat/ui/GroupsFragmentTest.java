package app.chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetor.firebase.chat.activities.GroupsMessagesActivity;
import com.galtetor.firebase.chat.activities.MainActivity;
import com.galtetor.firebase.chat.activities.ProfileDialogActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.TestData;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupsFragmentTest {

    /** A group as the group screen writes it, with each member's MembersGroups entry. */
    private static void group(String id, String name, boolean active, String type, String lastMsg, String time, String... members) {
        Map<String, Object> group = new HashMap<>(Map.of("id", id, "groupName", name, "groupImg", "default",
                "admin", members[0], "members", Arrays.asList(members), "active", active, "lastMsg", lastMsg,
                "type", type, "lastMsgTime", time));
        FirebaseDatabase.getInstance().getReference("Groups").child(id).setValue(group);
        for (String member : members) {
            FirebaseDatabase.getInstance().getReference("MembersGroups/" + member + "/groupsIn").child(id).setValue(id);
        }
        TestData.idle();
    }

    /** The Groups tab of a main screen opened now. */
    private static View groupsTab(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        return ((ViewGroup) ((ViewGroup) main[0].findViewById(R.id.view_pager)).getChildAt(0)).getChildAt(1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsTabListsMyActiveGroupsNewestFirstAndOpensThem() {
        String bob = TestData.account("bob@example.com", "Bob");
        String ann = TestData.account("ann@example.com", "Ann");
        group("g1", "Team", true, "", "see you", "2026-01-03 10:00:00", ann, bob);
        group("g2", "Trip", true, "IMAGE", "IMAGE", "2026-01-04 09:00:00", bob, ann);
        group("g3", "Old", false, "", "bye", "2026-01-05 09:00:00", ann);
        group("g4", "Others", true, "", "hi", "2026-01-05 09:00:00", bob);
        MainActivity[] main = new MainActivity[1];
        ViewGroup rows = groupsTab(main).findViewById(R.id.recycler_view);

        assertEquals(2, rows.getChildCount());
        View trip = rows.getChildAt(0);
        assertEquals("Trip", text(trip, R.id.txt_group_name));
        assertEquals("Image", text(trip, R.id.txt_subtitle));
        ImageView type = trip.findViewById(R.id.img_msg_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        assertEquals(R.drawable.ic_type_image, shadowOf(type.getDrawable()).getCreatedFromResId());
        assertEquals("Jan 4, 2026", text(trip, R.id.txt_time));
        View team = rows.getChildAt(1);
        assertEquals("see you", text(team, R.id.txt_subtitle));
        assertEquals(View.GONE, team.findViewById(R.id.img_msg_type).getVisibility());

        trip.performClick();
        Intent chat = TestData.nextStarted(main[0]);
        assertEquals(GroupsMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g2", ((Groups) chat.getSerializableExtra("groupObject")).getId());
        team.findViewById(R.id.img_avatar).performClick();
        Intent profile = TestData.nextStarted(main[0]);
        assertEquals(ProfileDialogActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("g1", ((Groups) profile.getSerializableExtra("groupObject")).getId());
    }

    @Test
    public void noGroupsShowsItsViewUntilTheUserJoinsOne() {
        String bob = TestData.account("bob@example.com", "Bob");
        String ann = TestData.account("ann@example.com", "Ann");
        MainActivity[] main = new MainActivity[1];
        View tab = groupsTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_no_groups).getVisibility());

        group("g1", "Team", true, "", "", "2026-01-03 10:00:00", bob, ann);
        assertEquals(View.GONE, tab.findViewById(R.id.layout_no_groups).getVisibility());
        ViewGroup rows = tab.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(main[0].getString(R.string.empty_last_message), text(rows.getChildAt(0), R.id.txt_subtitle));
    }
}
