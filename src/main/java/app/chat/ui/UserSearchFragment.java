/*
 * Lists other active users, narrowed by a search string and by display filters held as static
 * flags in AppUtils. loadAllUsers and searchUsers both listen to the users reference, and the
 * single usersListener field lets each one replace the other's listener. Every user that passes
 * the id and active checks runs through a chain: filterByOnlineStatus calls filterByPhoto, which
 * calls filterByGender, which adds to the inherited users list. updateView then builds a new
 * adapter and sets the action-bar title to a count. Typing reruns the search on each change, and
 * the reload menu item reloads after a confirmation dialog.
 */
package app.chat.ui;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.account.UserAdapter;

import com.galtetor.firebase.chat.activities.ResourceIds;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Objects;

import chat.ui.AppUtils;

import listeners.SafeClickListener;

public class UserSearchFragment extends BaseFragment {

    public ImageView clearButton;
    public RelativeLayout emptyView;
    public AppCompatEditText searchInput;
    /**
     * Shared by loadAllUsers and searchUsers; whichever runs stops the current listener first, so
     * at most one users listener is active.
     */
    public ValueEventListener usersListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.StringIds2.fragment_user_search, container, false);

        emptyView = view.findViewById(ResourceIds.LargeResourceIds.layout_no_users);
        // Hidden until the first snapshot decides between the list and the empty state.
        emptyView.setVisibility(View.GONE);

        clearButton = view.findViewById(ResourceIds.LargeResourceIds.img_clear);

        searchInput = view.findViewById(ResourceIds.LargeResourceIds.txt_search);
        recyclerView = view.findViewById(ResourceIds.LargeResourceIds.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));

        // The inherited users list must exist before loadAllUsers registers its listener, which
        // clears and refills it.
        users = new ArrayList<>();
        loadAllUsers();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercased but not trimmed, so "ann " only matches search values containing that
                // trailing space. Clearing all text calls searchUsers(""), which matches every
                // user because any string contains "".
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

        // Starts hidden because the field starts empty; onTextChanged toggles it afterwards.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Setting empty text fires onTextChanged, which reruns the search with "" and
                // hides the clear button.
                searchInput.setText("");
                searchInput.requestFocus();
            }
        });

        setupMenu();
        return view;
    }

    private void setupMenu() {
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(ResourceIds.ColorIds.menu_users, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == ResourceIds.LargeResourceIds.item_reload) {
                    // The reload runs only after the user confirms the dialog.
                    AppUtils.showConfirmDialog(getActivity(), this::reloadUsers);
                    return true;
                }
                return false;
            }

            private void reloadUsers() {
                loadAllUsers();
            }
        };
        // Tied to the view lifecycle, so the menu is present only while the view is at least
        // RESUMED and goes away with the view.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void addToList(User user) {
        users.add(user);
    }

    /**
     * Last stage of the chain: genders -1, 1 and 2 are each gated by their own flag, any other
     * value is dropped, and an exception adds the user unfiltered.
     */
    private void filterByGender(User user) {
        try { // GENDER
            int userGender = user.getGenders();
            if (userGender == -1) {
                if (AppUtils.showUnspecifiedGender) {
                    addToList(user);
                }
            } else if (userGender == 1) {
                if (AppUtils.showMaleUsers) {
                    addToList(user);
                }
            } else if (userGender == 2) {
                if (AppUtils.showFemaleUsers) {
                    addToList(user);
                }
            }

        } catch (Exception e) {
            addToList(user);
        }
    }

    /**
     * First stage: 1 needs showOnlineUsers, 2 needs showOfflineUsers, any other value passes
     * straight on. An exception drops the user silently. Example: a user with status 1, image
     * "default" and gender 2 is listed only if showOnlineUsers, showUsersWithoutPhoto and
     * showFemaleUsers are all true.
     */
    private void filterByOnlineStatus(User user) {
        try {
            int isOnline = user.getIsOnline();
            if (isOnline == 1) {
                if (AppUtils.showOnlineUsers) {
                    filterByPhoto(user);
                }
            } else if (isOnline == 2) {
                if (AppUtils.showOfflineUsers) {
                    filterByPhoto(user);
                }
            } else {
                filterByPhoto(user);
            }
        } catch (Exception e) {

        }
    }

    /**
     * An image URL equal to "default", ignoring case, counts as no photo. A null URL throws and
     * the user is dropped without being listed.
     */
    private void filterByPhoto(User user) {
        try { // PHOTO
            if (!user.getImageURL().equalsIgnoreCase("default")) {
                if (AppUtils.showUsersWithPhoto) {
                    filterByGender(user);
                }
            } else if (user.getImageURL().equalsIgnoreCase("default")) {
                if (AppUtils.showUsersWithoutPhoto) {
                    filterByGender(user);
                }
            } else {
                filterByGender(user);
            }

        } catch (Exception e) {

        }
    }

    private void loadAllUsers() {
        // With text in the search field the reload runs the search instead, so the current query
        // is kept.
        if (TextUtils.isEmpty(searchInput.getText())) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            DatabaseReference databaseReference = AppUtils.getUsersReference();
            // Keeps the users reference synced locally, so later listeners on it can start from
            // local data.
            databaseReference.keepSynced(true);
            stopListening(usersListener);
            usersListener = listen(databaseReference, new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Cleared per snapshot so each update replaces the list instead of appending
                    // duplicates.
                    users.clear();
                    if (snapshot.exists()) {
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            User user = dataSnapshot.getValue(User.class);
                            try {
                                // Skips the signed-in user and inactive users before the filter
                                // chain.
                                if (!user.getId().equalsIgnoreCase(firebaseUser.getUid())) {
                                    if (user.isActive()) {
                                        filterByOnlineStatus(user);
                                    }
                                }

                            } catch (Exception e) {
                                // If the self or active check throws, the user still goes through
                                // the filter chain without those checks.
                                filterByOnlineStatus(user);
                            }
                        }
                    }
                    updateView();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            searchUsers(searchInput.getText().toString().trim().toLowerCase());
        }
    }

    private void searchUsers(final String search) {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        DatabaseReference usersReference = AppUtils.getUsersReference();
        stopListening(usersListener);
        usersListener = listen(usersReference, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                users.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        User user = dataSnapshot.getValue(User.class);
                        // Same self and active checks as loadAllUsers, then a substring test on
                        // the stored search field: "an" matches both "anna" and "dan".
                        if (!user.getId().equalsIgnoreCase(firebaseUser.getUid())) {
                            if (user.isActive()) {
                                if (user.getSearch().contains(search)) {
                                    filterByOnlineStatus(user);
                                }
                            }
                        }
                    }
                }
                updateView();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Builds a new adapter on every call, which happens for every snapshot from either listener.
     */
    private void updateView() {
        if (!users.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            userAdapter = new UserAdapter(getContext(), users, false);
            recyclerView.setAdapter(userAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Update Bar Title
        try {
            // The title depends on whether the search field is empty, and the count is filled into
            // its format: 3 users gives the chosen text with 3.
            String title = TextUtils.isEmpty(searchInput.getText()) ? getString(ResourceIds.StringIds3.title_all_users) : getString(ResourceIds.StringIds3.title_search_results);
            title = String.format(title, users.size());
            // A missing action bar or a detached fragment throws here; it is ignored so the list
            // update above still stands.
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle(title);
        } catch (Exception ignored) {
        }
    }
}
