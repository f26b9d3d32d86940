/*
 * Shared helpers for the activity tests: they create Firebase accounts and database records
 * through the same Firebase calls the app makes, read values back, open screens with Robolectric,
 * and find the intent the app started. Each helper that sets off asynchronous Firebase or UI work
 * ends with idle(), which drains the main looper so callbacks have run before the caller asserts.
 * FirebaseAuth keeps the last created or signed-in account as current, so the order of account and
 * signIn calls decides which user the app sees.
 */
package com.galtetor.firebase.chat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Seeds accounts and data through the stand-ins' own API, and follows what the app starts. */
public final class TestData {

    /**
     * Every account gets this password, so signIn needs only the email.
     */
    public static final String PASSWORD = "secret1";

    private TestData() {
    }

    /** Creates an e-mail account with its Users record, as registering does; it stays signed in. */
    public static String account(String email, String name) {
        // The returned task is not awaited; idle runs its completion so getCurrentUser is the new
        // account.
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
        // search holds the lowercase name, so "Ann Lee" becomes "ann lee".
        user.put("search", name.toLowerCase());
        user.put("createdAt", "2026-01-01 10:00:00");
        user.put("signup_type", "Email");
        // The whole record is written with one setValue under Users/uid, replacing any node
        // already there.
        put("Users/" + uid, user);
        return uid;
    }

    /** Signs in as an account made with {@link #account}. */
    public static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        idle();
    }

    /** Writes the value at a database path (null removes it), as the app writes. */
    public static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** The value now at a database path (a Map for a node, null when absent), read once as the app reads. */
    public static Object value(String path) {
        return value(path, Object.class);
    }

    public static <T> T value(String path, Class<T> type) {
        // A one-element array lets the anonymous listener write back into an effectively final
        // local.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue converts the snapshot; with Object.class a node comes back as a Map.
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // idle delivers the single event; if it has not fired, null is returned.
        idle();
        // getValue already converted the value, so the cast only satisfies the generic return
        // type, and null passes through.
        return type.cast(value[0]);
    }

    /** A PNG picture of size x size pixels in the app's files. */
    public static File picture(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB_8888 bitmap is blank, and the quality value does not matter for lossless
            // PNG.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Work that goes off the main thread: idles until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: sleeping lets the other threads progress,
        // and idling runs the results they post.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The test fails if the condition still does not hold after the limit.
        assertTrue(done.getAsBoolean());
    }

    /** Taps the view past SafeClickListener's one-second guard against a second tap, and idles. */
    public static void tap(View view) {
        // Advancing the clock also runs anything scheduled within those two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the app started, from an activity or from the application context. */
    public static Intent nextStarted(Activity activity) {
        // The activity's own queue is checked first, and a null activity goes straight to the
        // application. Each call consumes the intent it returns, so a second call gives the next
        // one.
        Intent intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        // Only the class names are compared, not extras or flags; a null intent or one without a
        // component throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Opens the screen (a null intent starts it plainly) and lets its start-up run. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before idle runs what it
        // posted.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle();
        return screen;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return start(type, null).get();
    }

    /** Opens the screen that an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent).get();
    }
}
