/*
 * Lists other active users and lets the viewer narrow them by free text and by the online, avatar
 * and gender switches held in AppUtils. Each load clears users, walks a Firebase snapshot and
 * pushes each candidate through filterOnline, then filterAvatar, then filterByGender, where
 * addUser finally keeps it. showResults then reverses the list, installs a fresh non-chat
 * UserAdapter and updates the count line. Each new load first hands the listener stored in
 * usersListener to stopListening and then stores the one returned by listen. onCreateView must run
 * before any load, since loads use the views and the users list it creates.
 */
package app.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.ResourceIds;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.core.view.MenuProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;

import app.chat.ui.BaseFragment;

import chat.ui.AppUtils;

import listeners.SafeClickListener;

public class UserSearchFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    public AppCompatEditText searchInput;
    public ImageView clearButton;
    public RelativeLayout emptyLayout;
    public TextView resultCount;
    /**
     * The listener of the latest load, kept so the next load can pass it to stopListening before
     * registering another.
     */
    public ValueEventListener usersListener;

    /**
     * The provider is tied to the view lifecycle at RESUMED, so the menu appears only while the
     * view is resumed and is removed with the view.
     */
    private void setupMenu() {
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(ResourceIds.ColorIds.menu_user_search, menu);
            }

            private void reload() {
                loadUsers();
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Returning false for other items lets other menu providers handle them. reload is
                // passed as the dialog's callback, rerunning loadUsers with the current switches.
                if (menuItem.getItemId() == ResourceIds.LargeResourceIds.action_filter) {
                    //Show Filter
                    AppUtils.showFilterDialog(getActivity(), () -> reload());
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * With an empty field the full user query is used. Otherwise the trimmed text is searched
     * lowercased, as the watcher passes it.
     */
    private void loadUsers() {
        // TextUtils.isEmpty also treats a null Editable as empty.
        if (TextUtils.isEmpty(searchInput.getText())) {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            Query reference = AppUtils.getUsersQuery();
            // keepSynced has the Firebase client keep this query's data synced locally even while
            // no listener is attached.
            reference.keepSynced(true);
            stopListening(usersListener);
            usersListener = listen(reference, new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    users.clear();
                    if (snapshot.hasChildren()) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            User user = child.getValue(User.class);
                            try {
                                // The current user and inactive users are skipped. If the
                                // comparison throws, for example for a user without an id or with
                                // no signed-in user, the user still goes through the filters
                                // rather than being dropped.
                                if (!user.getId().equalsIgnoreCase(currentUser.getUid())) {
                                    if (user.isActive()) {
                                        filterOnline(user);
                                    }
                                }
                            } catch (Exception e) {
                                filterOnline(user);
                            }
                        }
                    }
                    showResults();
                }
            });
        } else {
            searchUsers(searchInput.getText().toString().trim().toLowerCase());
        }
    }

    /**
     * Copies before reversing, so the argument is left unchanged: [a, b, c] returns [c, b, a].
     */
    public static <T> List<T> reverseList(List<T> list) {
        List<T> reverseList = new ArrayList<>(list);
        Collections.reverse(reverseList);
        return reverseList;
    }

    /**
     * Reads the whole Users node and matches on the client. An empty query matches every user
     * whose fields are present, because any string contains the empty string, and the watcher
     * sends one when the field is cleared.
     */
    private void searchUsers(String query) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        stopListening(usersListener);
        usersListener = listen(FirebaseDatabase.getInstance().getReference("Users"), new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                users.clear();
                if (snapshot.hasChildren()) {
                    for (DataSnapshot child : snapshot.getChildren()) {
                        User user = child.getValue(User.class);
                        try {
                            if (!user.getId().equalsIgnoreCase(currentUser.getUid())) {
                                if (user.isActive()) {
                                    // Search text, email and id are lowercased before matching, so
                                    // query is expected in lower case; lastSeen is matched with case
                                    // kept. A user with any of these fields null is skipped.
                                    if (user.getSearch().toLowerCase().contains(query) || user.getEmail().toLowerCase().contains(query) || user.getId().toLowerCase().contains(query)) {
                                        filterOnline(user);
                                    } else if (user.getLastSeen().contains(query)) {
                                        filterOnline(user);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        // This check runs for every child, matched or not, and its failures are
                        // caught separately, so a removal error does not affect the listing.
                        try {
                            if (AppUtils.isEmpty(user.getId())) {//for removing invalid user with empty id
                                child.getRef().removeValue();
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                showResults();
            }
        });
    }

    private void showResults() {
        if (!users.isEmpty()) {
            // The reversed copy replaces users, and a new adapter is built on every delivery
            // rather than the old one being notified.
            users = reverseList(users);
            emptyLayout.setVisibility(View.GONE);
            UserAdapter adapter = new UserAdapter(getContext(), users, false);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        //Update Count
        try {
            // The count template depends on whether the field is empty. getString needs an
            // attached fragment, so a delivery after detaching throws here and the count line is
            // left as it was.
            resultCount.setText(String.format(getString(TextUtils.isEmpty(searchInput.getText()) ? ResourceIds.StringIds3.users_count : ResourceIds.StringIds3.search_results_count), users.size()));
        } catch (Exception e) {
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public UserSearchFragment() {
    }

    /**
     * Each delivery clears this list, and showResults then swaps in a reversed copy.
     */
    public List<User> users;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.StringIds2.fragment_user_search, container, false);
        emptyLayout = view.findViewById(ResourceIds.LargeResourceIds.layout_empty);
        emptyLayout.setVisibility(View.GONE);
        resultCount = view.findViewById(ResourceIds.LargeResourceIds.txt_count);
        resultCount.setVisibility(View.VISIBLE);

        clearButton = view.findViewById(ResourceIds.LargeResourceIds.img_clear);
        searchInput = view.findViewById(ResourceIds.LargeResourceIds.edit_search);

        recyclerView = view.findViewById(ResourceIds.LargeResourceIds.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));

        // Must exist before loadUsers, whose callbacks clear it.
        users = new ArrayList<>();
        // The first load runs before the watcher is attached, so it takes the empty-field path
        // through AppUtils.getUsersQuery.
        loadUsers();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs searchUsers on every edit, untrimmed, including the edit that empties the
                // field. So clearing the text lists users from the whole Users node, not from
                // getUsersQuery as loadUsers would.
                searchUsers(s.toString().toLowerCase());
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearButton.setVisibility(View.GONE); // Hide the button initially

        clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Setting empty text fires the watcher, which reruns the search and hides this
                // button.
                searchInput.setText("");
                searchInput.requestFocus();
            }
        });
        setupMenu();
        return view;
    }

    public final void addUser(User user) {
        users.add(user);
    }

    /**
     * Codes -1, 1 and 2 are each gated by their own switch, and any other code is dropped. If
     * reading the gender throws, the user is kept, whereas the two earlier filters drop a user on
     * error.
     */
    public final void filterByGender(User user) {
        try {
            if (user.getGenders() == -1) {
                if (AppUtils.showUnknownGender) {
                    addUser(user);
                }
            } else if (user.getGenders() == 1) {
                if (AppUtils.showMale) {
                    addUser(user);
                }
            } else if (user.getGenders() == 2) {
                if (AppUtils.showFemale) {
                    addUser(user);
                }
            }
        } catch (Exception e) {
            addUser(user);
        }
    }

    /**
     * First step of the filter chain: 1 is gated by showOnline and 2 by showOffline, and other
     * values are dropped. For example a user with isOnline 1, imageURL "default" and gender 2 is
     * kept only when showOnline, showWithoutAvatar and showFemale are all true.
     */
    public final void filterOnline(User user) {
        try {
            if (user.getIsOnline() == 1) {
                if (AppUtils.showOnline) {
                    filterAvatar(user);
                }
            } else if (user.getIsOnline() == 2) {
                if (AppUtils.showOffline) {
                    filterAvatar(user);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any imageURL other than "default", ignoring case, goes through the showWithAvatar gate. A
     * null imageURL throws, and the user is dropped.
     */
    public final void filterAvatar(User user) {
        try {
            if (!user.getImageURL().equalsIgnoreCase("default")) {
                if (AppUtils.showWithAvatar) {
                    filterByGender(user);
                }
            } else if (user.getImageURL().equalsIgnoreCase("default")) {
                if (AppUtils.showWithoutAvatar) {
                    filterByGender(user);
                }
            }
        } catch (Exception e) {
        }
    }
}
