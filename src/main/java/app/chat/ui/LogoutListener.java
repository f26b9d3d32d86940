package app.chat.ui;

import ck.d_2;
import ck.f0_2;

import com.galtetor.firebase.chat.activities.LoginActivity;

import k.o0_2;

import chat.ui.Navigator;

public class LogoutListener implements f0_2 {

    private final ProfileFragment profileFragment;

    public LogoutListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void a(@o0_2 ck.e_2 error) {
    }

    @Override
    public void b(@o0_2 d_2 snapshot) {
        if (snapshot.c()) {
            for (d_2 s : snapshot.d()) {
                s.h().r0();
                Navigator.getInstance().startActivityNewTask(LoginActivity.class);
            }
        }
    }
}
