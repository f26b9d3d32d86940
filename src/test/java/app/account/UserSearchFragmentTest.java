/*
 * Robolectric tests for UserSearchFragment hosted in a plain FragmentActivity. host() writes five
 * accounts with different online and active states. shown() types a query and collects the
 * adapter's usernames. filter() confirms the filter dialog, optionally toggling one row first.
 */
package app.account;

import static com.galtetor.firebase.chat.activities.TestData.put;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;
import java.util.TreeSet;

import com.galtetor.firebase.chat.activities.models.User;

@RunWith(RobolectricTestRunner.class)
public class UserSearchFragmentTest {

    /** A screen that hosts the fragment, as a caller would. */
    public static class Host extends FragmentActivity {
        final UserSearchFragment fragment = new UserSearchFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            setContentView(box);
            getSupportFragmentManager().beginTransaction().add(box, fragment, null).commit();
        }
    }

    private String ann;

    /**
     * Of the five accounts, only ann (isOnline 1) and bob (isOnline 2) are listed by default: cat
     * has no isOnline, dan has active false, and boss, created last, appears in no expected set.
     */
    private Host host() {
        ann = TestData.account("ann@mail.example", "Ann Lee");
        put("Users/" + ann + "/isOnline", 1);
        put("Users/" + ann + "/lastSeen", "2026-02-03 10:00:00");
        put("Users/" + TestData.account("bob@mail.example", "Bob") + "/isOnline", 2);
        TestData.account("cat@mail.example", "Cat"); // never online
        String dan = TestData.account("dan@mail.example", "Dan");
        put("Users/" + dan + "/isOnline", 1);
        put("Users/" + dan + "/active", false);
        put("Users/" + TestData.account("boss@mail.example", "Boss") + "/isOnline", 1);
        return TestData.open(Host.class);
    }

    private Set<String> shown(Host host, String text) {
        if (text != null) {
            host.fragment.searchInput.setText(text);
            TestData.idle();
        }
        Set<String> names = new TreeSet<>();
        // Names go into a TreeSet, so the checks ignore the order the adapter holds them in.
        for (User user : ((UserAdapter) host.fragment.recyclerView.getAdapter()).users) names.add(user.getUsername());
        return names;
    }

    private void filter(Host host, int uncheck) {
        shadowOf(host).clickMenuItem(R.id.action_filter);
        TestData.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking a row toggles its checkbox; a negative index confirms the dialog with its flags
        // unchanged.
        if (uncheck >= 0) dialog.getListView().performItemClick(dialog.getListView().getChildAt(uncheck), uncheck, uncheck);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestData.idle();
    }

    @Test
    public void hostedFragmentListsAndSearchesUsers() {
        Host host = host();
        assertEquals(Set.of("Ann Lee", "Bob"), shown(host, null));
        // With no query the count reads "2 users"; with a query it reads "N results", even for
        // one.
        assertEquals("2 users", host.fragment.resultCount.getText().toString());
        assertEquals(Set.of("Ann Lee"), shown(host, "LEE"));
        assertEquals("1 results", host.fragment.resultCount.getText().toString());
        assertEquals(Set.of("Bob"), shown(host, "bob@"));
        // The search also matches the start of a user's id, here its first ten characters, and on
        // the next line the lastSeen text.
        assertEquals(Set.of("Ann Lee"), shown(host, ann.substring(0, 10)));
        assertEquals(Set.of("Ann Lee"), shown(host, "2026-02"));
        assertTrue(shown(host, "nobody").isEmpty() && host.fragment.emptyLayout.isShown());

        put("Users/ghost/username", "ghost"); // a record without an id is dropped by a search
        shown(host, "g");
        // The search removes the id-less record from the database itself, not just from the list.
        assertNull(TestData.value("Users/ghost"));
    }

    @Test
    public void filterReloadsLowerCasedWithTheChosenFlags() {
        Host host = host();
        shown(host, "ANN");
        filter(host, -1);
        assertEquals(Set.of("Ann Lee"), shown(host, null));
        host.fragment.searchInput.setText("");
        try {
            filter(host, 1); // offline off
            // Row 1 is the offline flag; with it unchecked, bob, whose isOnline is 2, drops out
            // and only ann remains.
            assertEquals(Set.of("Ann Lee"), shown(host, null));
        } finally {
            // In finally, so the offline flag is checked again even when the assertion above
            // fails.
            filter(host, 1);
        }
        assertEquals(Set.of("Ann Lee", "Bob"), shown(host, null));
    }
}
