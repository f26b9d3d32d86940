/*
 * Builds a new group, or edits an existing one, from a name field and a list of pickable users. It
 * reads all users once, keeps the active ones other than the signed-in user, and hands them to
 * SelectableUserAdapter together with the three shared selection collections and this activity as
 * the selection listener. Saving first checks the name and that at least one id is picked. It then
 * either creates a group node plus per-member index entries, or merges the picked and unpicked ids
 * into the existing member list. The activity finishes right after issuing the writes.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.users.SelectableUserAdapter;

import callbacks.SelectionListener;

import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import config.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import listeners.SafeClickListener;

/**
 * Creates a group from a name and the picked users, the creator being its admin and a member.
 * Opened with a group in "groupObject", it edits that group's name and members instead.
 */
public class GroupsAddActivity extends BaseActivity implements SelectionListener {

    public Groups group;
    /**
     * True when a group came in the extra. It decides the title, the prefilled name, what the
     * adapter is told, and whether saving creates or updates.
     */
    public boolean editingGroup;
    public EditText groupNameInput;
    public TextView selectedCount;
    public RecyclerView recyclerView;
    public final ArrayList<User> users = new ArrayList<>();
    public final ArrayList<User> selectedUsers = new ArrayList<>();
    /**
     * Ids currently picked; its size is the shown count and an empty list blocks saving. This
     * class only reads it, and the adapter receives it to fill.
     */
    public final List<String> selectedIds = new ArrayList<>();
    /**
     * Ids unpicked while editing; updateGroup drops each one that is still a member.
     */
    public final Set<String> unselectedIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups_add);

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        group = (Groups) getIntent().getSerializableExtra("groupObject");
        editingGroup = group != null;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(editingGroup ? R.string.edit_group : R.string.new_group);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        groupNameInput = findViewById(R.id.edit_group_name);
        selectedCount = findViewById(R.id.txt_count);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (editingGroup) {
            groupNameInput.setText(group.getGroupName());
        }
        // Shows the initial count, which is zero because the adapter that fills the selection is
        // not set until the users read returns.
        onSelectionChanged();

        findViewById(R.id.btn_save).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                saveGroup();
            }
        });

        // Every active user but oneself can be picked.
        AppUtils.getUsersReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                users.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    User user = child.getValue(User.class);
                    if (user != null && user.isActive() && !currentUser.getUid().equalsIgnoreCase(user.getId())) {
                        users.add(user);
                    }
                }
                recyclerView.setAdapter(new SelectableUserAdapter(activity, users, selectedUsers, selectedIds,
                        unselectedIds, editingGroup, group, GroupsAddActivity.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @Override
    public void onSelectionChanged() {
        // The selected_count string is formatted with one integer, e.g. three picked ids put 3
        // into it.
        selectedCount.setText(String.format(getString(R.string.selected_count), selectedIds.size()));
    }

    public final void saveGroup() {
        // Trimmed first, so a name of only spaces counts as empty and shows the enter_group_name
        // toast.
        String name = groupNameInput.getText().toString().trim();
        if (AppUtils.isEmpty(name)) {
            Navigator.getInstance().showToastFromResource(R.string.enter_group_name);
        } else if (selectedIds.isEmpty()) {
            Navigator.getInstance().showToastFromResource(R.string.select_members);
        } else if (editingGroup) {
            updateGroup(name);
        } else {
            createGroup(name);
        }
    }

    /**
     * Writes Groups/&lt;id&gt; and MembersGroups/&lt;member&gt;/groupsIn/&lt;id&gt; for every member, then opens
     * the group chat.
     */
    public final void createGroup(String name) {
        DatabaseReference groups = FirebaseDatabase.getInstance().getReference("Groups");
        // push() generates a fresh unique key; the group and every index entry are written under
        // it below.
        String id = groups.push().getKey();
        String admin = currentUser.getUid();

        List<String> members = new ArrayList<>();
        // The creator is listed first and is always a member. The picked ids cannot repeat the
        // creator, because the pickable list excludes the signed-in user.
        members.add(admin);
        members.addAll(selectedIds);

        Groups created = new Groups();
        created.setId(id);
        created.setGroupName(name);
        created.setGroupImg("default");
        created.setAdmin(admin);
        created.setMembers(members);
        created.setActive(true);
        created.setLastMsg("");
        created.setType("");
        created.setLastMsgTime(AppUtils.getCurrentDateTime());

        // The group node and each member's index entry are separate writes, and the value stored
        // in each index entry is the group id itself.
        groups.child(id).setValue(created);

        for (String memberId : members) {
            membership(memberId, id).setValue(id);
        }

        Navigator.getInstance().openGroupMessages(created);
        finish();
    }

    /**
     * Adds the picked users and removes the unpicked ones, in the group and in MembersGroups; the
     * admin is not in the list, so stays a member.
     */
    public final void updateGroup(String name) {
        // Works on a copy of the member list, and the server gets the result in one update at the
        // end. E.g. members [A,B,C] with A as admin, picked [B,D] and unpicked [C]: D is added and
        // indexed, C is removed and unindexed, giving [A,B,D].
        List<String> members = new ArrayList<>(group.getMembers());
        for (String memberId : selectedIds) {
            if (!members.contains(memberId)) {
                members.add(memberId);
                membership(memberId, group.getId()).setValue(group.getId());
            }
        }
        for (String memberId : unselectedIds) {
            // remove returns false for an id that is not in the list, so only actual members lose
            // their index entry.
            if (members.remove(memberId)) {
                membership(memberId, group.getId()).removeValue();
            }
        }

        // Only the name and the member list change; image, admin, active flag and last-message
        // fields keep their stored values.
        HashMap<String, Object> update = new HashMap<>();
        update.put("groupName", name);
        update.put("members", members);
        FirebaseDatabase.getInstance().getReference("Groups").child(group.getId()).updateChildren(update);
        finish();
    }

    /**
     * Builds the per-user index path from the two Constants parts around the member id, with the
     * group id as the child below. Callers set it to the group id to join or remove it to leave.
     */
    private static DatabaseReference membership(String memberId, String groupId) {
        return FirebaseDatabase.getInstance()
                .getReference(Constants.USER_GROUPS_PATH_START + memberId + Constants.USER_GROUPS_PATH_END)
                .child(groupId);
    }
}
