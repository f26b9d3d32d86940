/*
 * Receives Firebase Cloud Messaging data messages and turns them into local notifications, and
 * hands each new registration token to AppUtils. A message is shown only if notifications are
 * enabled in preferences, the data map is non-empty, ActivityTracker reports no started activity,
 * and the sent field matches the signed-in user's uid. showNotification reads title, body, type,
 * username and groups from the data map, may download an image, and builds a tap intent that opens
 * a one-to-one or group chat. The type, sender and groups fields are instance state overwritten on
 * each notification.
 */
package com.galtetor.firebase.chat.activities.fcm;

import com.google.gson.Gson;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.core.ActivityTracker;

import chat.ui.AppUtils;
import chat.ui.Preferences;

import com.galtetor.firebase.chat.activities.GroupsMessagesActivity;
import com.galtetor.firebase.chat.activities.MessageActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String groupsJson = "";
    public String messageType = "";
    public String senderName = "";
    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (Preferences.getInstance().isNotificationEnabled()) {
            if (!remoteMessage.getData().isEmpty()) {
                // A missing sent key yields null, which equalsIgnoreCase below treats as no match.
                String sent = remoteMessage.getData().get("sent");
                if (!ActivityTracker.isAnyActivityStarted()) {
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    // Only notify when the message is addressed to the signed-in user
                    if (firebaseUser != null && firebaseUser.getUid().equalsIgnoreCase(sent)) {
                        showNotification(remoteMessage);
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(@NotNull String token) {
        super.onNewToken(token);
        AppUtils.saveFcmToken(token);
    }

    /**
     * Blocks the calling thread on the network read, which fits the background thread
     * FirebaseMessagingService uses for onMessageReceived. Returns null on any exception, and
     * decodeStream also yields null when the bytes are not an image.
     */
    public final Bitmap downloadBitmap(String urlString) {
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception exception) {
            AppUtils.logError(exception);
            return null;
        }
    }

    public final void showNotification(RemoteMessage remoteMessage) {
        String userId = remoteMessage.getData().get("user");
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("body");

        try {
            messageType = remoteMessage.getData().get("type");
            senderName = remoteMessage.getData().get("username");
        } catch (Exception e) { /*Do Nothing*/ }

        try {
            groupsJson = remoteMessage.getData().get("groups");
        } catch (Exception e) { /*Do Nothing*/ }

        Intent intent;
        Bitmap bitmap = null;
        String notificationMessage = message;

        // With no type the body is shown as sent; for IMAGE the body is taken as the image URL and
        // the text becomes the formatted new-image string, and any other type prefixes the sender,
        // e.g. body hello shows as the username, a colon and a space, then hello.
        if (!AppUtils.isNullOrEmpty(messageType)) {
            if (messageType.equalsIgnoreCase("IMAGE")) {
                bitmap = downloadBitmap(notificationMessage);
                notificationMessage = String.format(getString(R.string.new_image_message), senderName);
            } else {
                notificationMessage = senderName + ": " + notificationMessage;
            }
        }

        Bundle bundle = new Bundle();
        // An empty or missing groups field means a direct message opened by userId; otherwise the
        // groups JSON is parsed with Gson into a Groups object passed whole as a serializable
        // extra.
        if (AppUtils.isNullOrEmpty(groupsJson)) {
            intent = new Intent(this, MessageActivity.class);
            bundle.putString("userId", userId);
        } else {
            intent = new Intent(this, GroupsMessagesActivity.class);
            Groups group = new Gson().fromJson(groupsJson, Groups.class);
            bundle.putSerializable("groupObject", group);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fresh request code per call keeps each notification's PendingIntent separate, since
        // extras do not distinguish pending intents and a matching one would be reused with its
        // old extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                (int) System.nanoTime(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        String channelId = getString(R.string.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_bubble_chart)
                .setContentTitle(title)
                .setContentText(notificationMessage)
                .setTicker(notificationMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(bitmap));
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel id that already exists is a no-op,
        // so repeating it per notification changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Chat Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        // The millisecond time truncated to int gives an id that normally differs per call, so new
        // notifications stack instead of replacing earlier ones.
        int messageId = (int) new Date().getTime();
        notificationManager.notify(messageId, notificationBuilder.build());
    }
}
