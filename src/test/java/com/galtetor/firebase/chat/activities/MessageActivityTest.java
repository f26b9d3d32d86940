/*
 * Tests the one-to-one chat screen, opened for bob while signed in as me. It covers live display,
 * seen marks, sending text, attaching files, video covers and downloads. Each message exists
 * twice, under Chats_v2/owner/other for each side. seed writes one copy at a time, so a test
 * chooses which copies exist. Attachments pass through Firebase Storage via store and pick. The
 * screen copies sent files into AppUtils.getSentFolder and downloads into getReceivedFolder, and
 * tests inspect those folders directly along with the screen's recyclerView and chats fields.
 */
package com.galtetor.firebase.chat.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * me is created last, so it is the signed-in side and bob is the other party.
     */
    private String me, bob;

    @Before
    public void accounts() {
        bob = TestData.account("bob@example.com", "Bob");
        me = TestData.account("me@example.com", "Me");
    }

    /** Opened as Navigator.openMessages opens it. */
    private ActivityController<MessageActivity> open() {
        // Returns the controller, so tests can drive the lifecycle through pause, stop, restart
        // and destroy.
        return TestData.start(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("userId", bob));
    }

    /** Writes a message under Chats_v2/owner/other/key. */
    static void seed(String owner, String other, String key, Object... fields) {
        Map<String, Object> message = new HashMap<>();
        // fields alternates a key and its value; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) message.put((String) fields[i], fields[i + 1]);
        TestData.put("Chats_v2/" + owner + "/" + other + "/" + key, message);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> last(String owner, String other) {
        Map<String, Object> all = TestData.value("Chats_v2/" + owner + "/" + other, Map.class);
        // The reduce keeps the final value, so this returns the last entry in the map's iteration
        // order, or null when the conversation node does not exist.
        return all == null ? null : (Map<String, Object>) all.values().stream().reduce((a, b) -> b).get();
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The bytes are all zero; only the size matters to the tests.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Stores bytes in Storage; returns the download url. */
    private static String store(String path, int size) {
        StorageReference stored = FirebaseStorage.getInstance().getReference(path);
        stored.putBytes(new byte[size]);
        // Each idle lets the asynchronous task and its listener run; the one-element array carries
        // the url out of the lambda.
        TestData.idle();
        String[] url = new String[1];
        stored.getDownloadUrl().addOnSuccessListener(uri -> url[0] = uri.toString());
        TestData.idle();
        // Null if the success listener never ran.
        return url[0];
    }

    private static void pick(MessageActivity screen, File file) {
        screen.findViewById(R.id.img_attach).performClick();
        // The attach button asks for ACTION_GET_CONTENT with a result, and receiveResult hands
        // back the file uri as if the user had picked it.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static View row(MessageActivity screen, int position, int id) {
        // Reads the list's laid-out children, so position counts bound rows on screen.
        return screen.recyclerView.getChildAt(position).findViewById(id);
    }

    @Test
    public void showsConversationLiveAndMarksReceivedSeen() throws Exception {
        // bob's picture points at a local file, so the header shows it instead of the placeholder.
        TestData.put("Users/" + bob + "/imageURL", TestData.picture("bob.png", 8).getPath());
        for (String[] side : new String[][]{{me, bob}, {bob, me}}) {
            // Both copies are seeded as unseen messages from bob to me.
            seed(side[0], side[1], "k1", "sender", bob, "receiver", me, "message", "Hi", "type", "TEXT",
                    "datetime", "2026-01-01 10:00:00", "msgseen", false);
        }
        ActivityController<MessageActivity> controller = open();
        MessageActivity screen = controller.get();

        assertEquals("Bob", ((TextView) screen.findViewById(R.id.username_text)).getText().toString());
        ImageView avatar = screen.findViewById(R.id.profile_image);
        assertNotEquals(R.drawable.ic_user_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("Hi", ((TextView) row(screen, 0, R.id.message_text)).getText().toString());
        assertEquals("Bob", ((TextView) row(screen, 0, R.id.name_text)).getText().toString());
        // Opening the screen marks the received message as seen in both copies.
        assertEquals(true, TestData.value("Chats_v2/" + me + "/" + bob + "/k1/msgseen"));
        assertEquals(true, TestData.value("Chats_v2/" + bob + "/" + me + "/k1/msgseen"));

        // Only my copy is written while the screen is open; it appears at once and is marked seen.
        seed(me, bob, "k2", "sender", bob, "receiver", me, "message", "Still there?", "type", "TEXT",
                "datetime", "2026-01-01 10:01:00", "msgseen", false);
        assertEquals(2, screen.recyclerView.getChildCount());
        assertEquals("Still there?", ((TextView) row(screen, 1, R.id.message_text)).getText().toString());
        assertEquals(true, TestData.value("Chats_v2/" + me + "/" + bob + "/k2/msgseen"));
        // in the background what arrives stays unseen until the screen is in front again
        controller.pause().stop();
        for (String[] side : new String[][]{{me, bob}, {bob, me}}) {
            seed(side[0], side[1], "k3", "sender", bob, "receiver", me, "message", "Later", "type", "TEXT",
                    "datetime", "2026-01-01 10:01:30", "msgseen", false);
        }
        // While the screen is stopped, the new message still reaches the list.
        assertEquals(3, screen.chats.size());
        assertEquals(false, TestData.value("Chats_v2/" + me + "/" + bob + "/k3/msgseen"));
        // Coming back to the front marks the waiting message as seen on both sides.
        controller.restart().resume();
        TestData.idle();
        assertEquals(true, TestData.value("Chats_v2/" + me + "/" + bob + "/k3/msgseen"));
        assertEquals(true, TestData.value("Chats_v2/" + bob + "/" + me + "/k3/msgseen"));
        // once the screen is gone, what arrives stays unseen
        controller.pause().stop().destroy();
        seed(me, bob, "k4", "sender", bob, "receiver", me, "message", "Bye", "type", "TEXT",
                "datetime", "2026-01-01 10:02:00", "msgseen", false);
        assertEquals(false, TestData.value("Chats_v2/" + me + "/" + bob + "/k4/msgseen"));
    }

    @Test
    public void sendsTextToBothSides() throws Exception {
        MessageActivity screen = open().get();
        EditText input = screen.findViewById(R.id.edit_message);
        // Surrounding spaces are trimmed before sending.
        input.setText("  Hello  ");
        screen.findViewById(R.id.img_send).performClick();
        TestData.idle();

        Map<String, Object> message = last(me, bob);
        // The same map is written under both sides.
        assertEquals(message, last(bob, me));
        assertEquals(me, message.get("sender"));
        assertEquals(bob, message.get("receiver"));
        assertEquals("Hello", message.get("message"));
        assertEquals("TEXT", message.get("type"));
        assertEquals(false, message.get("msgseen"));
        // The check is that datetime parses with AppUtils.toMillis; the result itself is unused.
        AppUtils.toMillis((String) message.get("datetime"));
        assertEquals("", input.getText().toString());
        // the last sent message shows its unseen tick
        ImageView tick = (ImageView) row(screen, 0, R.id.status_icon);
        assertEquals(R.drawable.ic_msg_unseen, shadowOf(tick.getDrawable()).getCreatedFromResId());

        // an empty text sends nothing
        input.setText("   ");
        screen.findViewById(R.id.img_send).performClick();
        TestData.idle();
        // Whitespace-only text adds nothing, so the list still holds one message.
        assertEquals(1, screen.chats.size());
    }

    @Test
    public void attachUploadsThePickedFileAndSendsIt() throws Exception {
        MessageActivity screen = open().get();
        // A 3000-byte pdf is picked; its message is typed DOCUMENT.
        pick(screen, file("report.pdf", 3000));
        TestData.idle();

        Map<String, Object> message = last(me, bob);
        assertEquals(message, last(bob, me));
        assertEquals("DOCUMENT", message.get("type"));
        assertEquals("DOCUMENT", message.get("attachmentType"));
        assertEquals(3000L, message.get("attachmentSize"));
        String name = (String) message.get("attachmentFileName");
        // The stored file name is the picked name with a prefix and an underscore in front of it.
        assertTrue(name.endsWith("_report.pdf"));
        assertTrue(new File(AppUtils.getSentFolder(screen, "DOCUMENT"), name).isFile());
        // imgPath parses to a local file path here, and that uploaded copy is 3000 bytes long.
        assertEquals(3000, new File(Uri.parse((String) message.get("imgPath")).getPath()).length());
        // One's own sent document offers open rather than download.
        assertEquals(View.VISIBLE, row(screen, 0, R.id.document_open_icon).getVisibility());
    }

    /** The platform decodes no video here: its frame and size are registered for the file. */
    private static void frame(String path) {
        // Registers a 320 by 240 frame at one second, given in microseconds, into a clip that
        // lasts 2000 ms.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void videoWithoutCoverGetsOneMadeAndUploaded() throws Exception {
        MessageActivity screen = open().get();
        pick(screen, file("clip.mp4", 2000));
        // The picked video is copied into the sent folder as its only file, and the frame must be
        // registered for that path before the cover is made.
        String path = AppUtils.getSentFolder(screen, "VIDEO").listFiles()[0].getPath();
        frame(path);
        TestData.await(() -> last(me, bob) != null);

        Map<String, Object> message = last(me, bob);
        assertEquals("VIDEO", message.get("type"));
        File cover = new File(Uri.parse((String) message.get("attachmentData")).getPath());
        // The cover is named after the video file, with .jpg added to the end.
        assertEquals(new File(path).getName() + ".jpg", cover.getName());
        assertTrue(cover.length() > 0);
    }

    @Test
    public void videoWhoseCoverCannotBeStoredIsSentOnce() throws Exception {
        MessageActivity screen = open().get();
        File video = new File(AppUtils.getSentFolder(screen, "VIDEO"), "1_trip.mp4");
        Files.write(video.toPath(), new byte[100]);
        frame(video.getPath());
        store("Thumbnails/1_trip.mp4.jpg/old", 3); // a folder takes the cover's place, so its upload fails

        // sendVideo is called directly, with the file already in the sent folder.
        screen.sendVideo(video.getPath());
        TestData.await(() -> last(me, bob) != null);
        TestData.idle();
        // Although the cover fails to upload, exactly one message is written.
        assertEquals(1, TestData.value("Chats_v2/" + me + "/" + bob, Map.class).size());
    }

    @Test
    public void videoUsesTheCoverStorageHas() throws Exception {
        MessageActivity screen = open().get();
        File video = new File(AppUtils.getSentFolder(screen, "VIDEO"), "1_trip.mp4");
        Files.write(video.toPath(), new byte[100]);
        // A cover already in Storage under the video's name is used as it stands, and its download
        // url becomes attachmentData.
        String cover = store("Thumbnails/1_trip.mp4.jpg", 3);

        screen.sendVideo(video.getPath());
        TestData.idle();
        Map<String, Object> message = last(me, bob);
        assertEquals("VIDEO", message.get("type"));
        assertEquals(cover, message.get("attachmentData"));
    }

    @Test
    public void downloadCopiesReceivedFileAndRowTurnsToOpen() throws Exception {
        // The document is in Storage but not in the received folder, so the row offers download,
        // not open.
        String url = store("Attachments/5_notes.pdf", 1200);
        seed(me, bob, "k1", "sender", bob, "receiver", me, "message", "DOCUMENT", "type", "DOCUMENT",
                "attachmentType", "DOCUMENT", "attachmentFileName", "5_notes.pdf", "imgPath", url,
                "attachmentSize", 1200, "datetime", "2026-01-01 10:00:00", "msgseen", true);
        MessageActivity screen = open().get();
        assertEquals(View.GONE, row(screen, 0, R.id.document_open_icon).getVisibility());

        row(screen, 0, R.id.document_download_icon).performClick();
        File received = new File(AppUtils.getReceivedFolder(screen, "DOCUMENT"), "5_notes.pdf");
        // The download finishes off the main thread, so await polls until the row switches to
        // open.
        TestData.await(() -> row(screen, 0, R.id.document_open_icon).getVisibility() == View.VISIBLE);
        assertEquals(1200, received.length());
        assertEquals(View.GONE, row(screen, 0, R.id.document_download_icon).getVisibility());
    }
}
