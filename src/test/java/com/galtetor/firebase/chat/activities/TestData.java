package com.galtetor.firebase.chat.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Seeds accounts and data through the stand-ins' own API, and follows what the app starts. */
public final class TestData {

    public static final String PASSWORD = "secret1";

    private TestData() {
    }

    /** Creates an e-mail account with its Users record, as registering does; it stays signed in. */
    public static String account(String email, String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("id", uid);
        user.put("email", email);
        user.put("username", name);
        user.put("password", PASSWORD);
        user.put("imageURL", "default");
        user.put("active", true);
        user.put("isOnline", 0);
        user.put("genders", 1);
        user.put("banned", false);
        user.put("search", name.toLowerCase());
        user.put("createdAt", "2026-01-01 10:00:00");
        user.put("signup_type", "Email");
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(user);
        idle();
        return uid;
    }

    /** Signs in as an account made with {@link #account}. */
    public static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        idle();
    }

    /** The value now at a database path (a Map for a node, null when absent), read once as the app reads. */
    public static Object value(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, from an activity or from the application context. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
