/*
 * Runs a live group chat. It shows the group's name and image, lets anyone open the participant
 * list, and lets the admin open the edit screen. A live listener on the group node keeps the group
 * object current. All users are read once into a map, and only then does a live listener on the
 * group's message node start; every change to that node rebuilds the whole adapter. Sending pushes
 * a text message and then updates the group's summary fields; the attach button is hidden, so only
 * text is sent here.
 */
package com.galtetor.firebase.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.users.ChatAdapter;

import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import listeners.SafeClickListener;

/**
 * Chat of the group in the "groupObject" extra: GroupsMessages/&lt;groupId&gt;, each received
 * message with its sender's name. Sending also records the group's last message, its type and
 * time for the groups list.
 */
public class GroupsMessagesActivity extends BaseActivity {

    public Groups group;
    public final ArrayList<Chat> chats = new ArrayList<>();
    /**
     * Keyed by each user node's key and passed to every new ChatAdapter. It is filled once, so
     * users added afterwards are absent from it.
     */
    public final Map<String, User> users = new HashMap<>();
    /**
     * Replaced on every message change; the outgoing one has its players stopped first.
     */
    public ChatAdapter chatAdapter;
    public RecyclerView recyclerView;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        group = (Groups) getIntent().getSerializableExtra("groupObject");
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        CircleImageView groupImage = findViewById(R.id.profile_image);
        TextView groupName = findViewById(R.id.username_text);
        ImageView editButton = findViewById(R.id.img_edit);
        messageInput = findViewById(R.id.edit_message);
        findViewById(R.id.img_attach).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        groupName.setText(group.getGroupName());
        // The image comes from the extra and is not refreshed by the group listener below, unlike
        // the name.
        AppUtils.loadGroupImage(getApplicationContext(), group.getGroupImg(), groupImage);

        groupImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Passes the field's current value, which the group listener may already have
                // replaced with a newer copy.
                Navigator.getInstance().openGroupParticipants(activity, group);
            }
        });

        // Only the admin edits the members.
        if (currentUser.getUid().equalsIgnoreCase(group.getAdmin())) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Intent intent = new Intent(activity, GroupsAddActivity.class);
                    // The edit screen switches to editing mode because this extra is present.
                    intent.putExtra("groupObject", group);
                    startActivity(intent);
                }
            });
        }

        findViewById(R.id.img_send).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String text = messageInput.getText().toString().trim();
                // Whitespace-only input trims to empty and is neither sent nor cleared.
                if (!AppUtils.isEmpty(text)) {
                    sendMessage(text);
                    messageInput.setText("");
                }
            }
        });

        // Keeps the name and members current after an edit.
        FirebaseDatabase.getInstance().getReference("Groups").child(group.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Groups current = snapshot.getValue(Groups.class);
                if (current != null) {
                    // Replacing the field means later sends, the participants screen and the edit
                    // screen all use the refreshed name and members.
                    group = current;
                    groupName.setText(group.getGroupName());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        // The senders' names come from Users, so they are read before the messages.
        AppUtils.getUsersReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    User user = child.getValue(User.class);
                    if (user != null) {
                        users.put(child.getKey(), user);
                    }
                }
                // Called from inside this one-shot callback, so the message listener is attached
                // once and only after the user map is filled.
                readMessages();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public final void readMessages() {
        FirebaseDatabase.getInstance().getReference("GroupsMessages").child(group.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is rebuilt from the full snapshot each time; children arrive in key
                // order, and push keys sort by creation time.
                chats.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Chat chat = child.getValue(Chat.class);
                    if (chat != null) {
                        chats.add(chat);
                    }
                }
                if (chatAdapter != null) {
                    // Stops playback in the outgoing adapter before it is dropped.
                    chatAdapter.stopAllPlayers();
                }
                chatAdapter = new ChatAdapter(activity, chats, users);
                recyclerView.setAdapter(chatAdapter);
                if (!chats.isEmpty()) {
                    // Jumps to the newest message; an empty group has no position to scroll to.
                    recyclerView.scrollToPosition(chats.size() - 1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Both writes share one timestamp taken up front. The message is pushed under a fresh key,
     * then the group's lastMsg, type and lastMsgTime are set to the same text and time so the
     * groups list shows it.
     */
    public final void sendMessage(String text) {
        String now = AppUtils.getCurrentDateTime();

        HashMap<String, Object> message = new HashMap<>();
        message.put("sender", currentUser.getUid());
        // For group messages the receiver field holds the group id rather than a user id.
        message.put("receiver", group.getId());
        message.put("message", text);
        message.put("type", "TEXT");
        message.put("attachmentType", "TEXT");
        message.put("datetime", now);
        message.put("msgseen", false);
        FirebaseDatabase.getInstance().getReference("GroupsMessages").child(group.getId()).push().setValue(message);

        HashMap<String, Object> last = new HashMap<>();
        last.put("lastMsg", text);
        last.put("type", "TEXT");
        last.put("lastMsgTime", now);
        FirebaseDatabase.getInstance().getReference("Groups").child(group.getId()).updateChildren(last);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        if (chatAdapter != null) {
            chatAdapter.stopAllPlayers();
        }
    }
}
