/*
 * Feeds hand-built RemoteMessages to MyFirebaseMessagingService and inspects what the
 * NotificationManager holds. setUp creates Bob and then Ann, leaving Ann signed in, so a message
 * whose "sent" field is Ann's uid is addressed to the current user. tap() reads the intent saved
 * in the single posted notification's PendingIntent, and the tests open it to see which chat it
 * leads to. The last test covers the cases where nothing is posted: another recipient or none,
 * notifications turned off, or an app screen resumed.
 */
package com.galtetor.firebase.chat.activities.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import chat.ui.Preferences;

import com.galtetor.firebase.chat.activities.GroupsAddActivity;
import com.galtetor.firebase.chat.activities.GroupsMessagesActivity;
import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.TestData;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private String ann, bob;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        bob = TestData.account("bob@example.com", "Bob");
        ann = TestData.account("ann@example.com", "Ann");
        // Only create runs; the tests call the service's callbacks directly.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** A message for the user "sent" from the user "from", as the push server sends it. */
    private static RemoteMessage message(String sent, String from, String type, String body, String groupsJson) {
        Bundle data = new Bundle();
        data.putString("sent", sent);
        data.putString("user", from);
        data.putString("title", "Chat");
        data.putString("body", body);
        data.putString("type", type);
        data.putString("username", "Bob");
        // An empty groups string means a one-to-one chat, while a JSON object with id and
        // groupName routes the message to a group.
        data.putString("groups", groupsJson);
        return new RemoteMessage(data);
    }

    private RemoteMessage text(String sent) {
        return message(sent, bob, "TEXT", "hi", "");
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> posted() {
        return shadowOf(manager()).getAllNotifications();
    }

    /** The chat that a tap on the one notification shown opens. */
    private static Intent tap() {
        // Exactly one notification must be present, which is why the tests call cancelAll between
        // messages.
        assertEquals(1, posted().size());
        return shadowOf(posted().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void messageInBackgroundPostsNotificationThatOpensTheChat() throws Exception {
        service.onNewToken("token-1");
        // The new token is saved under Tokens for the signed-in user's uid.
        assertEquals("token-1", TestData.value("Tokens/" + ann + "/token"));

        service.onMessageReceived(text(ann));
        Notification notification = posted().get(0);
        assertEquals("Chat", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text joins the sender name from the data with the body: "Bob" and "hi" give "Bob:
        // hi".
        assertEquals("Bob: hi", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Activity chat = TestData.open(tap());
        assertTrue(chat instanceof MessageActivity);
        assertEquals(bob, chat.getIntent().getStringExtra("userId"));
    }

    @Test
    public void eachNotificationOpensItsOwnChatOrGroup() throws Exception {
        service.onMessageReceived(text(ann));
        manager().cancelAll();
        // "cat-id" is no account, yet the intent still carries it, so routing uses the raw user
        // field.
        service.onMessageReceived(message(ann, "cat-id", "TEXT", "hi", ""));
        assertEquals("cat-id", tap().getStringExtra("userId"));

        manager().cancelAll();
        service.onMessageReceived(message(ann, bob, "TEXT", "hi all", "{\"id\":\"g1\",\"groupName\":\"Team\"}"));
        Activity group = TestData.open(tap());
        assertTrue(group instanceof GroupsMessagesActivity);
        // The JSON in groups is parsed into the activity's group, which has id g1.
        assertEquals("g1", ((GroupsMessagesActivity) group).group.getId());
    }

    @Test
    public void imageMessageShowsNewImageTextWithPicture() throws Exception {
        // The body is the file URI of an 8 by 8 PNG, and it must end up as the large icon.
        service.onMessageReceived(message(ann, bob, "IMAGE", Uri.fromFile(TestData.picture("pic.png", 8)).toString(), ""));
        Notification notification = posted().get(0);
        assertEquals("Bob sent you an image", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void nothingPostedForAnotherUserOrNoUserWithNotificationsOffOrAppInFront() {
        service.onMessageReceived(text(bob));
        // A message with no recipient must post nothing either.
        service.onMessageReceived(text(null));

        Preferences.getInstance().setNotificationEnabled(false);
        service.onMessageReceived(text(ann));
        // Notifications are turned back on so that only the resumed screen below explains the
        // empty result.
        Preferences.getInstance().setNotificationEnabled(true);

        ActivityController<GroupsAddActivity> screen = TestData.start(GroupsAddActivity.class, null);
        service.onMessageReceived(text(ann));
        // None of the four messages above posted anything.
        assertEquals(0, posted().size());

        // Once the screen is paused and stopped, the same message posts a notification.
        screen.pause().stop();
        service.onMessageReceived(text(ann));
        assertEquals(1, posted().size());
    }
}
