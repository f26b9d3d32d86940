/*
 * Lists the users the signed-in user has conversations with. onCreateView sets up the list and
 * keeps a listener on the user's Chats_v2 node. Each time that node changes, the listener collects
 * the datetime of the last message for each other user's id and passes the map to loadUsers.
 * loadUsers reads all users once, keeps those found in the map and sorts them newest first. It
 * then either shows them with a new adapter or shows the empty layout.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.UserAdapter;
import app.chat.ui.BaseFragment;

import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import chat.ui.AppUtils;

/**
 * The users the signed-in user has a conversation with (Chats_v2/&lt;me&gt;/&lt;other&gt;), the latest
 * conversation first, in the chat mode of UserAdapter.
 */
public class ChatsFragment extends BaseFragment {

    public RelativeLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats, container, false);

        emptyView = view.findViewById(R.id.layout_no_chats);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));

        users = new ArrayList<>();
        // Expects a signed-in user, because getUid is called on the result directly.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // addValueEventListener fires once with the current data and again after every change
        // below this node, so the list is rebuilt each time.
        FirebaseDatabase.getInstance().getReference("Chats_v2").child(firebaseUser.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The time of each conversation's last message, by the other user's id.
                Map<String, String> lastTimes = new HashMap<>();
                for (DataSnapshot conversation : snapshot.getChildren()) {
                    String last = "";
                    // Children come in key order, so the last message with a datetime wins; a
                    // conversation without any maps to an empty string.
                    for (DataSnapshot message : conversation.getChildren()) {
                        Chat chat = message.getValue(Chat.class);
                        if (chat != null && chat.getDatetime() != null) {
                            last = chat.getDatetime();
                        }
                    }
                    // The key is the other user's id, which loadUsers matches against user ids.
                    lastTimes.put(conversation.getKey(), last);
                }
                loadUsers(lastTimes);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return view;
    }

    public final void loadUsers(Map<String, String> lastTimes) {
        // A single read of all users per call, so later changes to user records are not followed.
        AppUtils.getUsersReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared first so that repeated calls do not pile up duplicates.
                users.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    User user = child.getValue(User.class);
                    if (user != null && lastTimes.containsKey(user.getId())) {
                        users.add(user);
                    }
                }
                // Datetimes compare as text with b before a, so later-sorting strings come first:
                // "B" ranks above "A", and empty strings go last.
                users.sort((a, b) -> lastTimes.get(b.getId()).compareTo(lastTimes.get(a.getId())));

                if (users.isEmpty()) {
                    // With no matching users, the list is hidden and the placeholder is shown.
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // A new adapter is made each time and replaces the previous one with the fresh
                    // list.
                    userAdapter = new UserAdapter(context, users, true);
                    recyclerView.setAdapter(userAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
