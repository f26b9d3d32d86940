/*
 * Lists a group's members from a single read of the users node. Each user whose id is in the
 * group's member list is kept and flagged as admin when its id matches the group's admin. The
 * signed-in user's row is renamed to the local self label. The list is built inside the one-shot
 * callback and handed to a new adapter there, so nothing shows until that read returns, and later
 * changes are not picked up.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.users.UserListAdapter;

import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import chat.ui.AppUtils;

/**
 * The members of the group in the "groupObject" extra, the admin marked and one's own row named
 * self_user_name.
 */
public class GroupParticipantsActivity extends BaseActivity {

    public Groups group;
    public RecyclerView recyclerView;
    public final ArrayList<User> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        group = (Groups) getIntent().getSerializableExtra("groupObject");
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(group.getGroupName());
        toolbar.setSubtitle(R.string.participants);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AppUtils.getUsersReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                members.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    User user = child.getValue(User.class);
                    if (user != null && group.getMembers().contains(user.getId())) {
                        // Ids are compared ignoring case for both the admin and the self check.
                        // Setting the flag from the comparison also overrides any admin value that
                        // came from the database.
                        user.setAdmin(user.getId().equalsIgnoreCase(group.getAdmin()));
                        if (user.getId().equalsIgnoreCase(currentUser.getUid())) {
                            // Only this in-memory copy's displayed name changes; nothing is
                            // written back.
                            user.setUsername(getString(R.string.self_user_name));
                        }
                        members.add(user);
                    }
                }
                recyclerView.setAdapter(new UserListAdapter(activity, members));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
