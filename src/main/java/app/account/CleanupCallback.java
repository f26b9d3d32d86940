/*
 * Ends the email deactivation path: AccountCleaner.onUserDeleted registers it for one read of the
 * Users record keyed by the deleted uid. On data it removes that record and opens LoginActivity in
 * a new task, but only while the cleaner's removeData is true.
 */
package app.account;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.LoginActivity;

import androidx.annotation.NonNull;

import chat.ui.Navigator;

/** Deletes the user record and exits to login if data removal is enabled. */
public class CleanupCallback implements ValueEventListener {

    /**
     * Kept so removeData is read when the data arrives, not when this callback is created.
     */
    public final AccountCleaner cleaner;

    public CleanupCallback(AccountCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // ignore
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing record or a cancelled read leaves the user on the current screen.
        if (snapshot.exists()) {
            for (DataSnapshot ds : snapshot.getChildren()) {
                if (cleaner.removeData) {
                    ds.getRef().removeValue(); // Delete User
                    // LoginActivity
                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                }
            }
        }
    }
}
