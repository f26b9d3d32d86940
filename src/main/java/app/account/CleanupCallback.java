package app.account;

import ck.d_2;
import ck.e_2;
import ck.f0_2;

import com.galtetor.firebase.chat.activities.LoginActivity;

import k.o0_2;

import chat.ui.Navigator;

/** Deletes the user record and exits to login if data removal is enabled. */
public class CleanupCallback implements f0_2 {

    public final AccountCleaner cleaner;

    public CleanupCallback(AccountCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void a(@o0_2 e_2 error) {
        // ignore
    }

    @Override
    public void b(@o0_2 d_2 snapshot) {
        if (snapshot.c()) {
            for (d_2 ds : snapshot.d()) {
                if (cleaner.removeData) {
                    ds.h().r0(); // Delete User
                    // LoginActivity
                    Navigator.getInstance().startActivityNewTask(LoginActivity.class);
                }
            }
        }
    }
}
