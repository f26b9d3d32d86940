/*
 * Base fragment that keeps the attached context and host activity, tracks realtime-database value
 * listeners for as long as its view exists, and wraps a permission check and a progress dialog.
 * listen attaches a listener to a query and records which query it belongs to, so stopListening or
 * onDestroyView can detach it from that same query. onAttach must run before hasPermissions or
 * showProgress, because both read fields that it sets.
 */
package app.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserAdapter;

import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chat.ui.ProgressDialogs;

/**
 * The app's fragments: the hosting screen and its context, a list of users with its adapter, the
 * database listeners that the view follows, and the permission and progress helpers that
 * BaseActivity offers screens.
 */
public class BaseFragment extends Fragment {

    public final String[] permissions = new String[]{Manifest.permission.CAMERA};
    public RecyclerView recyclerView;
    public List<User> users;
    public UserAdapter userAdapter;
    public Context context;
    public Activity activity;
    /**
     * Each listener maps to one query, so reusing a listener with a second query overwrites the
     * entry and only that later query is detached.
     */
    private final Map<ValueEventListener, Query> viewListeners = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Kept so that showProgress can hand the host activity to the dialog helper.
        this.activity = getActivity();
    }

    /** Follows the query with the listener until it is stopped or the view goes. */
    public ValueEventListener listen(Query query, ValueEventListener listener) {
        viewListeners.put(listener, query);
        // The map entry is written before the query is attached, and addValueEventListener returns
        // the same listener for the caller to pass to stopListening later.
        return query.addValueEventListener(listener);
    }

    public void stopListening(ValueEventListener listener) {
        Query query = viewListeners.remove(listener);
        // A listener that was never passed to listen, or was already removed, gives null here, and
        // nothing is detached.
        if (query != null) query.removeEventListener(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every listener that is still registered is detached, and then the map is emptied so that
        // a new view starts with none.
        viewListeners.forEach((listener, query) -> query.removeEventListener(listener));
        viewListeners.clear();
    }

    /**
     * A null array counts as not granted; the check stops at the first denied permission.
     */
    public boolean hasPermissions(String... permissions) {
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // Uses the context that onAttach stored, so calling this before the fragment is
            // attached fails on a null context.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showProgress() {
        ProgressDialogs.showProgress(activity);
    }

    public void hideProgress() {
        ProgressDialogs.dismissProgress();
    }
}
