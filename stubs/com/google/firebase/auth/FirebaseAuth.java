package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Auth's FirebaseAuth: accounts are kept in memory (for the running Application),
 * passwords are checked, one user at a time is signed in, and auth-state listeners hear of each change on
 * the main looper. createUserWithEmailAndPassword is also how a test makes an account.
 */
public class FirebaseAuth {
    static final String NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted.";
    private static final String MALFORMED = "The supplied auth credential is malformed or has expired.";
    private static FirebaseAuth instance;

    private final Application app;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Accounts are lost when getInstance makes a new instance for another Application, while the
     * real service keeps them on its server.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    /**
     * There is one instance per running Application, replaced when the Application changes, while
     * the real one belongs to the default FirebaseApp.
     */
    public static synchronized FirebaseAuth getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new FirebaseAuth(current);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes an account (e-mail well formed, not taken; password of six or more characters) and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isWellFormed(email)) {
            return failed("The email address is badly formatted.");
        }
        if (password == null || password.length() < 6) {
            return failed("The given password is invalid. [ Password should be at least 6 characters ]");
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return failed("The email address is already in use by another account.");
        }
        Account account = new Account(newUid(), key, password, null);
        accounts.put(key, account);
        return signIn(account);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    /**
     * Signs in with an e-mail credential (password checked) or a Google ID token; a Google account seen
     * for the first time becomes a new user, one whose e-mail already has an account signs into it.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            return signIn(check(credential, true));
        } catch (FirebaseAuthException e) {
            return failed(e.getMessage());
        }
    }

    /** Sends (here: accepts) a reset mail for an address that has an account; others fail. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!isWellFormed(email)) {
            return failed("The email address is badly formatted.");
        }
        if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return failed(NO_USER);
        }
        // No mail is sent, and the task simply succeeds.
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        setCurrentUser(null);
    }

    /** The listener is told of the current state at once (on the main looper) and of each change after. */
    public synchronized void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    /** The listener hears of no more changes. */
    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The account a credential proves: the e-mail account when its password matches, the account with the
     * token's e-mail for a Google token (made when there is none yet and create is set, else null); a wrong
     * or malformed credential fails.
     */
    synchronized Account check(AuthCredential credential, boolean create) throws FirebaseAuthException {
        if ("password".equals(credential.provider)) {
            if (credential.email == null || credential.email.isEmpty() || credential.password == null
                    || credential.password.isEmpty()) {
                throw new FirebaseAuthException("Given String is empty or null");
            }
            Account account = accounts.get(credential.email.toLowerCase(Locale.ROOT));
            if (account == null) {
                throw new FirebaseAuthException(NO_USER);
            }
            if (!credential.password.equals(account.password)) {
                throw new FirebaseAuthException("The password is invalid or the user does not have a password.");
            }
            return account;
        }
        try {
            // The token is read as plain JSON and never verified, while the real service checks a
            // signed Google ID token.
            JSONObject token = new JSONObject(credential.idToken);
            String email = token.getString("email").toLowerCase(Locale.ROOT);
            if (create && !accounts.containsKey(email)) {
                accounts.put(email, new Account(newUid(), email, null, token.optString("name", null)));
            }
            return accounts.get(email);
        } catch (JSONException | RuntimeException e) {
            throw new FirebaseAuthException(MALFORMED);
        }
    }

    synchronized boolean exists(Account account) {
        return accounts.get(account.email) == account;
    }

    synchronized void remove(Account account) {
        accounts.remove(account.email);
        if (currentUser != null && currentUser.account == account) {
            setCurrentUser(null);
        }
    }

    private Task<AuthResult> signIn(Account account) {
        if (currentUser == null || currentUser.account != account) {
            setCurrentUser(new FirebaseUser(this, account));
        }
        return Tasks.forResult(new AuthResult());
    }

    private void setCurrentUser(FirebaseUser user) {
        boolean changed = user != currentUser;
        currentUser = user;
        if (changed) {
            for (AuthStateListener listener : new ArrayList<>(listeners)) {
                mainHandler.post(() -> listener.onAuthStateChanged(this));
            }
        }
    }

    private static boolean isWellFormed(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(random.nextInt(chars.length())));
        }
        return uid.toString();
    }

    static <T> Task<T> failed(String message) {
        // Every failure is a plain FirebaseAuthException that holds only a message, while the real
        // one uses subclasses such as FirebaseAuthInvalidCredentialsException and
        // FirebaseAuthUserCollisionException, so catches on those types never match here.
        return Tasks.forException(new FirebaseAuthException(message));
    }

    static final class Account {
        final String uid;
        final String email;
        final String password;
        final String displayName;

        Account(String uid, String email, String password, String displayName) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.displayName = displayName;
        }
    }
}
