/*
 * Seeds messages into one conversation path in the database and opens MessageActivity to check how
 * its rows render. Each attachment kind shows only its own block, and date headers appear on the
 * first row and wherever the day changes. Sizes, durations and names are formatted into the row,
 * and only the last sent, seen message carries a tick. A second test puts local media files where
 * the screen looks for sent files. It checks that starting any audio or recording player stops the
 * one already playing, and that pausing the screen stops and forgets all of them.
 */
package app.chat.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.TestData;
import com.galtetor.firebase.chat.activities.views.audiowave.AudioPlayerView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import chat.ui.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The conversation rows as MessageActivity shows them. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatAdapterTest {

    /**
     * The blocks are listed in the order the first test seeds its messages, so row i must show
     * block i and hide every other one.
     */
    private static final int[] BLOCKS = {R.id.message_text, R.id.chat_image, R.id.recording_layout, R.id.audio_layout,
            R.id.document_layout, R.id.video_layout, R.id.contact_layout, R.id.location_layout};
    private String me, bob;
    /**
     * Counts seeded messages, so each gets its own child name (k0, k1 and so on); JUnit builds a
     * new instance per test, so counting restarts at 0.
     */
    private int key;

    @Before
    public void accounts() {
        bob = TestData.account("bob@example.com", "Bob");
        me = TestData.account("me@example.com", "Me");
    }

    /**
     * The kind goes into both message and attachmentType, and msgseen is true. Extra fields come
     * as name and value pairs and overwrite those defaults; for example, message with Hi replaces
     * the kind as the text. A list with an odd number of items throws when fields[i + 1] is read.
     */
    private void seed(String sender, String kind, String datetime, Object... fields) {
        Map<String, Object> message = new HashMap<>();
        message.put("sender", sender);
        message.put("message", kind);
        message.put("attachmentType", kind);
        message.put("datetime", datetime);
        message.put("msgseen", true);
        for (int i = 0; i < fields.length; i += 2) message.put((String) fields[i], fields[i + 1]);
        TestData.put("Chats_v2/" + me + "/" + bob + "/k" + key++, message);
    }

    private ActivityController<MessageActivity> open() {
        // Returns the controller rather than the screen, so tests can pause and resume it.
        return TestData.start(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("userId", bob));
    }

    private static View row(MessageActivity screen, int position, int id) {
        // Assumes every seeded row is laid out as a child of the recycler view at its position.
        return screen.recyclerView.getChildAt(position).findViewById(id);
    }

    private static String text(MessageActivity screen, int position, int id) {
        return ((TextView) row(screen, position, id)).getText().toString();
    }

    @Test
    public void eachKindShowsItsBlockWithDateHeadersTimesAndSeenTick() {
        seed(bob, "TEXT", "2026-01-01 10:00:00", "message", "Hi");
        seed(me, "IMAGE", "2026-01-01 10:05:00", "imgPath", "default");
        seed(bob, "RECORDING", "2026-01-02 09:00:00", "attachmentFileName", "1_voice.m4a", "attachmentSize", 2048);
        seed(me, "AUDIO", "2026-01-02 09:01:00", "attachmentFileName", "2_song.mp3", "attachmentName", "song.mp3");
        seed(bob, "DOCUMENT", "2026-01-02 09:02:00", "attachmentFileName", "3_a.pdf", "attachmentName", "a.pdf",
                "attachmentSize", 1536);
        seed(me, "VIDEO", "2026-01-02 09:03:00", "attachmentFileName", "4_v.mp4", "attachmentDuration", "00:05");
        seed(bob, "CONTACT", "2026-01-02 09:04:00", "attachmentFileName", "Ann", "attachmentDuration", "555");
        seed(me, "LOCATION", "2026-01-02 09:05:00",
                "attachmentData", "{\"name\":\"Home\",\"address\":\"Main St 1\",\"latitude\":1.5,\"longitude\":2.5}");
        MessageActivity screen = open().get();

        // Each seeded message becomes its own child row.
        assertEquals(BLOCKS.length, screen.recyclerView.getChildCount());
        for (int position = 0; position < BLOCKS.length; position++) {
            for (int block : BLOCKS) {
                assertEquals(block == BLOCKS[position] ? View.VISIBLE : View.GONE,
                        row(screen, position, block).getVisibility());
            }
            // a date header on the first row and where the day changes
            assertEquals(position == 0 || position == 2 ? View.VISIBLE : View.GONE,
                    row(screen, position, R.id.date_text).getVisibility());
        }
        assertEquals("Hi", text(screen, 0, R.id.message_text));
        assertEquals("Bob", text(screen, 0, R.id.name_text));
        // Expected texts come from the same AppUtils formatters, so the test checks which value
        // reaches each view, not the format itself.
        assertEquals(AppUtils.formatDateHeader("2026-01-02 09:00:00"), text(screen, 2, R.id.date_text));
        assertEquals(AppUtils.formatTime(AppUtils.toMillis("2026-01-01 10:05:00")), text(screen, 1, R.id.time_text));
        // 2048 bytes divided by 1024 is shown as 2.0 KB, and 1536 below becomes 1.5 KB.
        assertEquals("2.0 KB", ((AudioPlayerView) row(screen, 2, R.id.recording_player)).getTxtProgress().getText().toString());
        assertEquals(View.VISIBLE, ((AudioPlayerView) row(screen, 2, R.id.recording_player)).getImgDownload().getVisibility());
        // The type label is the upper-cased extension of the seeded name a.pdf.
        assertEquals("PDF", text(screen, 4, R.id.document_type));
        assertEquals("1.5 KB", text(screen, 4, R.id.document_size));
        assertEquals(View.VISIBLE, row(screen, 4, R.id.document_download_icon).getVisibility());
        assertEquals("00:05", text(screen, 5, R.id.video_duration));
        assertEquals("Ann", text(screen, 6, R.id.contact_name));
        assertEquals("Home", text(screen, 7, R.id.location_name));
        assertEquals("Main St 1", text(screen, 7, R.id.location_address));
        // only the last message, sent and seen, shows a tick
        assertEquals(View.GONE, row(screen, 5, R.id.status_icon).getVisibility());
        ImageView tick = (ImageView) row(screen, 7, R.id.status_icon);
        // The tick must come from the ic_msg_seen resource.
        assertEquals(R.drawable.ic_msg_seen, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    private AudioPlayerView player(MessageActivity screen, int position, int id) {
        return (AudioPlayerView) row(screen, position, id);
    }

    private void file(String kind, String name) throws Exception {
        // Writes a 10-byte file into the sent folder for the kind. It registers a 5000 ms duration
        // for that path with ShadowMediaPlayer, so a player can be prepared on it, then seeds a
        // message naming the file.
        File file = new File(AppUtils.getSentFolder(RuntimeEnvironment.getApplication(), kind), name);
        Files.write(file.toPath(), new byte[10]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        seed(me, kind, "2026-01-01 10:00:00", "attachmentFileName", name);
    }

    @Test
    public void audioAndRecordingPlayersPlayOneAtATime() throws Exception {
        file("AUDIO", "1_a.mp3");
        file("AUDIO", "2_b.mp3");
        file("RECORDING", "3_r.m4a");
        file("RECORDING", "4_s.m4a");
        ActivityController<MessageActivity> controller = open();
        MessageActivity screen = controller.get();
        // Rows follow seeding order: 0 and 1 are audio files, and 2 and 3 are recordings.
        AudioPlayerView a = player(screen, 0, R.id.audio_player), b = player(screen, 1, R.id.audio_player);
        AudioPlayerView r = player(screen, 2, R.id.recording_player), s = player(screen, 3, R.id.recording_player);

        a.getImgPlay().performClick();
        assertTrue(a.getMediaPlayer().isPlaying());
        r.getImgPlay().performClick();
        // Starting a recording pauses a playing audio file, so one player at a time holds across
        // both kinds.
        assertFalse(a.getMediaPlayer().isPlaying());
        assertTrue(r.getMediaPlayer().isPlaying());
        TestData.tap(a.getImgPlay());
        // After a is tapped again and b is started, only b plays.
        b.getImgPlay().performClick();
        assertFalse(r.getMediaPlayer().isPlaying());
        assertFalse(a.getMediaPlayer().isPlaying());
        assertTrue(b.getMediaPlayer().isPlaying());

        // leaving the screen pauses every tracked player, not just the first (audio, then recordings)
        controller.pause();
        assertFalse(b.getMediaPlayer().isPlaying());
        // Pausing also empties the adapter's audioPlayers list.
        assertTrue(screen.chatAdapter.audioPlayers.isEmpty());
        controller.resume();
        r.getImgPlay().performClick();
        s.getImgPlay().performClick();
        // Recordings r and s are started in turn; the second one must also be stopped by the
        // pause.
        controller.pause();
        assertFalse(s.getMediaPlayer().isPlaying());
    }
}
