/*
 * Drives the Chats tab of the main screen against the database. Messages are written for both
 * participants under Chats_v2, the activity is opened, and the tab's recycler rows are checked for
 * name, last message, date, unseen count and click targets. Confirming a delete from the
 * long-press dialog must remove both copies of that one conversation, a row view that has been
 * replaced must stop following later messages, and unseen counts must be capped.
 */
package fragments;

import static com.galtetor.firebase.chat.activities.TestData.text;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galtetor.firebase.chat.activities.MainActivity;
import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.ProfileDialogActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.TestData;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatsFragmentTest {

    /** Sends a text message, written to both sides of the conversation as the chat screen writes it. */
    private static void send(String from, String to, String text, String time) {
        // msgseen is false, so every message counts toward the receiver's unseen total that the
        // rows show.
        Map<String, Object> message = new HashMap<>(Map.of("sender", from, "receiver", to, "message", text,
                "type", "TEXT", "datetime", time, "msgseen", false));
        DatabaseReference root = FirebaseDatabase.getInstance().getReference("Chats_v2");
        // One push key is made under the sender's branch and reused for the receiver's copy, so
        // both sides store the message under the same key.
        String key = root.child(from).child(to).push().getKey();
        root.child(to).child(from).child(key).setValue(message);
        root.child(from).child(to).child(key).setValue(message);
    }

    /** The rows of the Chats tab of the main screen. */
    private static ViewGroup chats(MainActivity main) {
        // The pager's first child holds the pages, and the page at index 0 is taken as the Chats
        // tab. This relies on that page having been created at index 0.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0);
        return pages.getChildAt(0).findViewById(R.id.recycler_view);
    }

    @Test
    public void chatsTabListsConversationsAndOpensAndDeletesThem() throws Exception {
        // The assertions show the list belongs to the account created last, ann, which takes part
        // in both conversations.
        String bob = TestData.account("bob@example.com", "Bob");
        String cat = TestData.account("cat@example.com", "Cat");
        String ann = TestData.account("ann@example.com", "Ann");
        send(ann, cat, "hello cat", "2026-01-02 09:00:00");
        send(bob, ann, "hi ann", "2026-01-03 10:00:00");
        send(bob, ann, "are you there?", "2026-01-03 10:05:00");
        MainActivity main = TestData.open(MainActivity.class);
        ViewGroup rows = chats(main);

        // There is one row per partner, not one per message, and the partner with the newest
        // message comes first.
        assertEquals(2, rows.getChildCount());
        View bobRow = rows.getChildAt(0);
        assertTrue(text(bobRow, R.id.txt_name).endsWith("Bob"));
        assertEquals("are you there?", text(bobRow, R.id.txt_status));
        // The date shown is the last message's day in short month form, taken from the datetime
        // string that send wrote.
        assertEquals("Jan 3, 2026", text(bobRow, R.id.txt_date_time));
        // Both messages from this partner are unseen, so the count is 2. In the other conversation
        // the signed-in account sent the only message, so its counter is hidden but still takes up
        // its space.
        assertEquals("2", text(bobRow, R.id.txt_unseen_count));
        View catRow = rows.getChildAt(1);
        assertEquals("hello cat", text(catRow, R.id.txt_status));
        assertEquals(View.INVISIBLE, catRow.findViewById(R.id.txt_unseen_count).getVisibility());

        // Clicking the row opens the chat and clicking its photo opens the profile; nextStarted
        // returns the started intents in order.
        bobRow.performClick();
        Intent chat = TestData.nextStarted(main);
        TestData.assertOpens(MessageActivity.class, chat);
        assertEquals(bob, chat.getStringExtra("userId"));
        bobRow.findViewById(R.id.img_photo).performClick();
        Intent profile = TestData.nextStarted(main);
        TestData.assertOpens(ProfileDialogActivity.class, profile);
        // The profile screen gets the whole User as a serializable extra under groupObject, and
        // its id must match.
        assertEquals(bob, ((User) profile.getSerializableExtra("groupObject")).getId());

        catRow.performLongClick();
        // The negative button cancels, so the conversation must still exist once pending database
        // work has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestData.idle();
        assertNotNull(TestData.value("Chats_v2/" + ann + "/" + cat));
        catRow.performLongClick();
        // Confirming must delete both copies of the conversation, the signed-in side and the
        // partner's side, and leave the other conversation alone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestData.idle();
        assertNull(TestData.value("Chats_v2/" + ann + "/" + cat));
        assertNull(TestData.value("Chats_v2/" + cat + "/" + ann));
        assertNotNull(TestData.value("Chats_v2/" + bob + "/" + ann));
        // chats is called again so the list is read as it stands after the removal.
        assertEquals(1, chats(main).getChildCount());
    }

    @Test
    public void aRowThatIsReplacedNoLongerFollowsItsCount() {
        String bob = TestData.account("bob@example.com", "Bob");
        String ann = TestData.account("ann@example.com", "Ann");
        send(bob, ann, "hi ann", "2026-01-03 10:00:00");
        MainActivity main = TestData.open(MainActivity.class);
        // Keeps the row view that was on screen when the activity opened, before any more messages
        // arrive.
        View first = chats(main).getChildAt(0);
        send(bob, ann, "still there?", "2026-01-03 10:05:00");
        TestData.idle();
        // Records whatever the kept view shows after one more message, so the next step can check
        // that it stops changing.
        String shown = text(first, R.id.txt_unseen_count);
        send(bob, ann, "hello?", "2026-01-03 10:10:00");
        TestData.idle();
        // Once a row has been replaced, later messages must not reach its old view. The row now at
        // position 0 shows all three unseen messages.
        assertEquals(shown, text(first, R.id.txt_unseen_count));
        assertEquals("3", text(chats(main).getChildAt(0), R.id.txt_unseen_count));
    }

    @Test
    public void unseenCountIsCappedAndNoConversationShowsTheEmptyView() {
        String bob = TestData.account("bob@example.com", "Bob");
        TestData.account("cat@example.com", "Cat");
        View list = chats(TestData.open(MainActivity.class));
        // Accounts exist but there are no conversations, so the empty-state layout next to the
        // list is visible.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.layout_no_chats).getVisibility());

        String ann = TestData.account("ann@example.com", "Ann");
        // A hundred unseen messages is more than the counter shows, so the row must read 99+.
        for (int i = 0; i < 100; i++) send(bob, ann, "m" + i, "2026-01-03 10:00:00");
        TestData.idle();
        // The activity is opened again, so the list is built from the new data.
        View row = chats(TestData.open(MainActivity.class)).getChildAt(0);
        assertEquals("99+", text(row, R.id.txt_unseen_count));
    }
}
