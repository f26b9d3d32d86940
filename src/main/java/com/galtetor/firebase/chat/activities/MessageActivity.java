/*
 * Runs a one-to-one chat with text and file messages. Setup reads the own profile picture once,
 * then listens to the other user's profile. On that listener's first delivery, a live listener
 * starts on this side's copy of the conversation. Each delivery rebuilds the adapter and collects
 * received unseen keys, which markSeen flags in both copies whenever the screen is in front. Text
 * and uploaded files go through the static sendMessage, which writes both copies under one key.
 * Picked files are copied into a local sent folder before upload. Received files are copied into a
 * received folder on a background task when a download broadcast arrives.
 */
package com.galtetor.firebase.chat.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.users.OneToOneChatAdapter;

import com.galtetor.firebase.chat.activities.models.Attachment;
import com.galtetor.firebase.chat.activities.models.AttachmentTypes;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.DownloadFileEvent;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import chat.ui.AppUtils;
import chat.ui.FileUploader;
import chat.ui.Navigator;

import listeners.SafeClickListener;

import tasks.BackgroundTask;
import tasks.TaskExecutor;

/**
 * One-to-one chat with the user of the "userId" extra. Each side keeps its own copy of the
 * conversation under Chats_v2/&lt;owner&gt;/&lt;other&gt;/&lt;message key&gt;, both written with the same key.
 */
public class MessageActivity extends BaseActivity {

    /**
     * Action of the local broadcast that carries a DownloadFileEvent in the download_data extra.
     */
    public static final String DOWNLOAD_EVENT = "com.galtetor.firebase.chat.activities.DOWNLOAD_EVENT";

    public String userId;
    /**
     * Start empty and are filled by the two profile reads before the first adapter is built.
     */
    public String receiverName = "", receiverImage = "", senderImage = "";
    public final ArrayList<Chat> chats = new ArrayList<>();
    public OneToOneChatAdapter chatAdapter;
    public RecyclerView recyclerView;
    public EditText messageInput;
    /**
     * This side's copy, Chats_v2/own uid/userId. It feeds the list and is where onDestroy removes
     * the listener.
     */
    public DatabaseReference chatReference;
    /**
     * Keeps a second message listener from starting, since the other user's profile listener fires
     * again on every profile change.
     */
    private boolean messagesRead = false;
    private ValueEventListener messagesListener;
    /**
     * Keys of received unseen messages from the latest delivery. markSeen swaps in a new list
     * before writing, so each batch is written once.
     */
    private List<String> unseenKeys = new ArrayList<>();
    /**
     * Set in onResume and cleared in onPause. It decides whether a delivery marks messages seen at
     * once or leaves them for onResume.
     */
    private boolean inFront;

    /**
     * The adapters send this when a received file's download is tapped.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadFileEvent event = (DownloadFileEvent) intent.getSerializableExtra("download_data");
            if (event != null) {
                downloadFile(event);
            }
        }
    };

    /**
     * Registered as a field initializer, before the activity is created, as the result API
     * requires. A cancelled pick, or a result without a uri, sends nothing.
     */
    public final ActivityResultLauncher<Intent> attachLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            sendPickedFile(result.getData().getData());
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        CircleImageView profileImage = findViewById(R.id.profile_image);
        TextView usernameText = findViewById(R.id.username_text);
        messageInput = findViewById(R.id.edit_message);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        userId = getIntent().getStringExtra("userId");
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        chatReference = FirebaseDatabase.getInstance().getReference("Chats_v2")
                .child(currentUser.getUid()).child(userId);

        profileImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openUserProfile(userId);
            }
        });

        findViewById(R.id.img_send).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String text = messageInput.getText().toString().trim();
                if (!AppUtils.isEmpty(text)) {
                    // The typed text goes in the url argument, which sendMessage stores as the
                    // message body for the TEXT type.
                    sendMessage(MessageActivity.this, "TEXT", text, null);
                    messageInput.setText("");
                }
            }
        });

        findViewById(R.id.img_attach).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type, but only openable content, so sendPickedFile can read the result
                // with openInputStream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                attachLauncher.launch(intent);
            }
        });

        // Registered here and unregistered in onDestroy, so download requests are handled for the
        // whole life of the screen, even in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter(DOWNLOAD_EVENT));

        // The own picture first, then the other user's name and picture, then the messages, so
        // the adapter gets both pictures and the name.
        AppUtils.getUsersReference().child(currentUser.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                User me = snapshot.getValue(User.class);
                if (me != null) {
                    senderImage = me.getMyImg();
                }
                // Live, so the toolbar follows later name or picture changes. Each adapter keeps
                // the values from when it was built.
                AppUtils.getUsersReference().child(userId).addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        User user = snapshot.getValue(User.class);
                        if (user != null) {
                            receiverName = user.getUsername();
                            receiverImage = user.getMyImg();
                            usernameText.setText(receiverName);
                            AppUtils.loadUserImage(getApplicationContext(), receiverImage, profileImage);
                        }
                        if (!messagesRead) {
                            messagesRead = true;
                            readMessages();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Shows the conversation live while the screen is there. Received messages not yet seen are
     * marked seen on both sides, after the list is shown, since each write calls this listener
     * again; while the screen is in the background they wait until it comes back to the front.
     */
    public final void readMessages() {
        messagesListener = chatReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Both the list and the unseen keys are rebuilt from scratch, e.g. three messages
                // from userId with msgseen false give three keys.
                chats.clear();
                unseenKeys = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Chat chat = child.getValue(Chat.class);
                    if (chat == null) {
                        continue;
                    }
                    chats.add(chat);
                    // Only messages sent by the other user are collected; own messages are never
                    // marked seen from this side.
                    if (!chat.isMsgseen() && userId.equalsIgnoreCase(chat.getSender())) {
                        unseenKeys.add(child.getKey());
                    }
                }
                if (chatAdapter != null) {
                    // Pauses playback in the outgoing adapter, since every delivery builds a new
                    // one.
                    chatAdapter.pauseAll();
                }
                chatAdapter = new OneToOneChatAdapter(activity, chats, receiverName, senderImage, receiverImage);
                recyclerView.setAdapter(chatAdapter);
                if (!chats.isEmpty()) {
                    recyclerView.scrollToPosition(chats.size() - 1);
                }
                // The repeat delivery caused by markSeen finds those messages with msgseen true
                // and collects no keys, so the cycle stops there.
                if (inFront) {
                    markSeen();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Writes one message to both sides of the conversation. For text, url holds the text; for a
     * file it is the file's download url, and the attachment adds its name, data, duration and
     * size.
     */
    public static void sendMessage(MessageActivity activity, String typeName, String url, Attachment attachment) {
        // Reads the sender and peer from the given activity. The same map goes to both copies.
        String sender = activity.currentUser.getUid();
        String receiver = activity.userId;

        HashMap<String, Object> message = new HashMap<>();
        message.put("sender", sender);
        message.put("receiver", receiver);
        message.put("type", typeName);
        message.put("attachmentType", typeName);
        message.put("datetime", AppUtils.getCurrentDateTime());
        message.put("msgseen", false);
        // E.g. TEXT with hi stores message hi; a file type named T with url U stores message T and
        // puts U in imgPath.
        if ("TEXT".equalsIgnoreCase(typeName)) {
            message.put("message", url);
        } else {
            message.put("message", typeName);
            message.put("imgPath", url);
        }
        if (attachment != null) {
            message.put("attachmentName", attachment.getName());
            message.put("attachmentFileName", attachment.getFileName());
            message.put("attachmentData", attachment.getData());
            message.put("attachmentDuration", attachment.getDuration());
            message.put("attachmentSize", attachment.getBytesCount());
        }

        DatabaseReference root = FirebaseDatabase.getInstance().getReference("Chats_v2");
        // The key is generated under the sender's copy and reused for the receiver's copy, so a
        // message has the same key on both sides, which markSeen depends on.
        String key = root.child(sender).child(receiver).push().getKey();
        root.child(receiver).child(sender).child(key).setValue(message);
        root.child(sender).child(receiver).child(key).setValue(message);
    }

    /**
     * Uploads the file at path and sends it as a message of the given type once it is stored.
     */
    public static void uploadFile(MessageActivity activity, String path, int type, Attachment attachment) {
        File file = new File(path);
        // Shows progress before the upload; this method does not hide it.
        activity.showProgress();
        FileUploader.uploadFile("Attachments", file,
                new AttachmentUploadCallback(activity, attachment, type, file, file.getName(), file));
    }

    /**
     * Copies a picked file into the sent folder of its kind, then uploads it; a video gets its
     * cover first.
     */
    public final void sendPickedFile(Uri uri) {
        try {
            String extension = AppUtils.getFileExtension(this, uri);
            String mime = getContentResolver().getType(uri);
            if (mime == null) {
                // With no type from the resolver, it is guessed from the extension. String.valueOf
                // turns a failed guess into the text null, which matches no prefix and becomes
                // DOCUMENT.
                mime = String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            }
            // E.g. image/png gives IMAGE, video/mp4 VIDEO, audio/mpeg AUDIO and application/pdf
            // DOCUMENT.
            int type = mime.startsWith("image/") ? AttachmentTypes.IMAGE
                    : mime.startsWith("video/") ? AttachmentTypes.VIDEO
                    : mime.startsWith("audio/") ? AttachmentTypes.AUDIO
                    : AttachmentTypes.DOCUMENT;
            // File.getName keeps only the segment's final part, and a missing segment becomes the
            // text null.
            String name = new File(String.valueOf(uri.getLastPathSegment())).getName();
            // The extension is added only when the name has no dot, e.g. 1234 with extension pdf
            // becomes 1234.pdf.
            if (!name.contains(".") && !AppUtils.isEmpty(extension)) {
                name = name + "." + extension;
            }
            File file = new File(AppUtils.getSentFolder(this, AttachmentTypes.getTypeName(type)),
                    System.currentTimeMillis() + "_" + name);
            // copy closes the stream and deletes a partial file on failure, and the catch below
            // then shows open_file_error.
            copy(getContentResolver().openInputStream(uri), file);
            if (type == AttachmentTypes.VIDEO) {
                sendVideo(file.getPath());
            } else {
                uploadFile(this, file.getPath(), type, null);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            Navigator.getInstance().showToastFromResource(R.string.open_file_error);
        }
    }

    /**
     * Sends a video with the url of its cover: a cover already in Storage is used, otherwise
     * VideoUploadFailureListener makes one and uploads it.
     */
    public final void sendVideo(String path) {
        showProgress();
        // Covers are looked up by the video file's name plus .jpg, e.g. 123_clip.mp4 becomes
        // Thumbnails/123_clip.mp4.jpg.
        StorageReference cover = FirebaseStorage.getInstance().getReference("Thumbnails")
                .child(new File(path).getName() + ".jpg");
        cover.getDownloadUrl().addOnSuccessListener(uri -> {
            // Hidden here because uploadFile shows progress again for the video itself.
            hideProgress();
            Attachment attachment = new Attachment();
            attachment.setData(uri.toString());
            uploadFile(this, path, AttachmentTypes.VIDEO, attachment);
        }).addOnFailureListener(new VideoUploadFailureListener(this, path, cover));
    }

    /**
     * Copies a received file into the received folder of its kind, off the main thread; the row
     * then shows the file as there.
     */
    public final void downloadFile(DownloadFileEvent event) {
        Chat chat = event.getChat();
        // Only the final part of attachmentFileName names the target, and the folder is chosen by
        // the attachment type.
        File target = new File(AppUtils.getReceivedFolder(this, chat.getAttachmentType()),
                new File(String.valueOf(chat.getAttachmentFileName())).getName());
        new TaskExecutor().execute(new BackgroundTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Returns true only after the whole file is written; copy deletes a partial file
                // on failure.
                copy(new URL(chat.getImgPath()).openStream(), target);
                return true;
            }

            @Override
            public void onPostExecute(Boolean done) {
                int position = event.getPosition();
                // Positions outside the current list are skipped.
                if (position >= 0 && position < chats.size()) {
                    // A null result leaves the progress unchanged but still refreshes the row.
                    if (done != null) {
                        chats.get(position).setDownloadProgress(1);
                    }
                    chatAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Writes the stream to the file and closes it; a failed copy leaves no file.
     */
    private static void copy(InputStream input, File file) throws Exception {
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Deletes the partial file and rethrows the same exception, so the caller still sees
            // the failure.
            file.delete();
            throw e;
        }
    }

    /**
     * Marks every collected key seen in both copies. The list is swapped out first, so a second
     * call before the next delivery, e.g. onResume right after one, writes nothing again.
     */
    private void markSeen() {
        List<String> keys = unseenKeys;
        unseenKeys = new ArrayList<>();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference("Chats_v2");
        for (String key : keys) {
            root.child(currentUser.getUid()).child(userId).child(key).child("msgseen").setValue(true);
            root.child(userId).child(currentUser.getUid()).child(key).child("msgseen").setValue(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inFront = true;
        // Catches up on messages that arrived while in the background, using the keys from the
        // last delivery.
        markSeen();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, deliveries leave their unseen keys for the next onResume.
        inFront = false;
        if (chatAdapter != null) {
            chatAdapter.pauseAll();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the receiver registered in onCreate and the conversation listener from
        // readMessages. messagesListener stays null if the profile reads never completed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        if (messagesListener != null) {
            chatReference.removeEventListener(messagesListener);
        }
        super.onDestroy();
    }
}
