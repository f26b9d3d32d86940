/*
 * Shows the groups the signed-in user belongs to. onCreateView listens to the user's membership
 * node and collects the group ids it holds into groupIds. While that list is non-empty it calls
 * loadGroups, which listens to the whole Groups node and keeps only active groups whose id matches
 * one of those ids. groupIds is shared by both listeners, so each membership change rebuilds the
 * set the group listener filters against. An empty membership list hides the RecyclerView and
 * shows the empty-state layout instead.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.chat.users.GroupListAdapter;

import com.galtetor.firebase.chat.activities.ResourceIds;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import config.Constants;

import chat.ui.AppUtils;

public class GroupsFragment extends BaseFragment {

    public RelativeLayout emptyView;
    /**
     * Active groups handed to the adapter; loadGroups makes a new list, and each Groups snapshot
     * clears and refills it.
     */
    public ArrayList<Groups> groups;
    public GroupListAdapter adapter;
    /**
     * Group ids read from the membership node in snapshot order; loadGroups compares Groups
     * entries against them ignoring case.
     */
    public ArrayList<String> groupIds;
    /**
     * Kept so loadGroups can stop the previous Groups listener before registering a new one,
     * leaving at most one active at a time.
     */
    public ValueEventListener groupsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.StringIds2.fragment_groups, container, false);

        emptyView = view.findViewById(ResourceIds.LargeResourceIds.layout_no_groups);
        // Hidden until the first membership snapshot decides between the list and the empty state.
        emptyView.setVisibility(View.GONE);

        // -------------------------------------------------------------------------------------- RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(ResourceIds.LargeResourceIds.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        groupIds = new ArrayList<>();

        // The path is the user's uid placed between the two Constants parts, so each user reads
        // only their own membership entries.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference(Constants.USER_GROUPS_PATH_START + firebaseUser.getUid() + Constants.USER_GROUPS_PATH_END);
        listen(databaseReference, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared first so each snapshot replaces the ids instead of appending, and a
                // removed membership drops out on the next change.
                groupIds.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        groupIds.add(dataSnapshot.getValue(String.class));
                    }
                }

                if (!groupIds.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    // Called on every membership change, so the Groups listener is re-registered
                    // and filters against the fresh ids.
                    loadGroups();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        return view;
    }

    public final void loadGroups() {
        groups = new ArrayList<>();
        DatabaseReference groupsReference = FirebaseDatabase.getInstance().getReference("Groups");
        groupsReference.keepSynced(true);
        // Without this each membership change would add another Groups listener, and several would
        // rebuild the adapter for one update.
        stopListening(groupsListener);
        groupsListener = listen(groupsReference, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                groups.clear();
                if (snapshot.exists()) {
                    Map<String, Groups> activeGroups = new HashMap<>();
                    try {
                        // For each id, every group child is scanned; the first active group whose
                        // id equals it ignoring case is taken and the inner loop breaks. An
                        // inactive match does not break, so a later child with the same id can
                        // still be taken if active. Work per snapshot is ids × groups.
                        for (String id : groupIds) {
                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                Groups group = dataSnapshot.getValue(Groups.class);
                                if (!AppUtils.isEmptyString(group.getId()) && group.getId().equalsIgnoreCase(id)) {
                                    if (group.isActive()) {
                                        // Keyed by group id, so a group id listed twice in
                                        // groupIds still yields one entry.
                                        activeGroups.put(group.getId(), group);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }

                    if (!activeGroups.isEmpty()) {
                        // Display order comes from AppUtils.sortMap called with false, not from
                        // the order of groupIds.
                        groups.addAll(AppUtils.sortMap(activeGroups, false).values());
                    }

                    // A new adapter is built for every Groups snapshot; when the snapshot does not
                    // exist the previous adapter stays in place.
                    adapter = new GroupListAdapter(getContext(), groups);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
