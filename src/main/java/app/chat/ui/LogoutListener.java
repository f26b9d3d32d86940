/*
 * Finishes email account deletion: when the queried Users snapshot exists, each child record is
 * removed and LoginActivity opens as a new task; a cancelled or empty read does nothing.
 */
package app.chat.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.LoginActivity;

import androidx.annotation.NonNull;

import chat.ui.Navigator;

public class LogoutListener implements ValueEventListener {

    private final ProfileFragment profileFragment;

    public LogoutListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // The query is keyed by one uid, so at most one child is removed.
            for (DataSnapshot s : snapshot.getChildren()) {
                s.getRef().removeValue();
                Navigator.getInstance().startActivityNewTask(LoginActivity.class);
            }
        }
    }
}
