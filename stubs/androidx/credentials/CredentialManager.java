package androidx.credentials;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

/**
 * Stand-in for the credential manager's CredentialManager. The device's Google accounts are those a
 * caller (a test) has put in with registerGoogleAccount, for the running Application. A Google ID request answers the first of
 * them (with the authorized-accounts filter, the first one already handed out since the last clear)
 * as a Google ID token credential, else the "no credential" error; callbacks run on the given executor.
 */
public class CredentialManager {
    private static Application owner;
    private static final List<String[]> accounts = new ArrayList<>();
    private static final Set<String> authorized = new HashSet<>();

    private CredentialManager() {
    }

    /**
     * The context is ignored, and all managers share the static account lists; the library's
     * manager works through the given context.
     */
    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    /** Puts a Google account on the device, as a test does before signing in with Google. */
    public static synchronized void registerGoogleAccount(String email, String displayName) {
        state().add(new String[]{email, displayName});
    }

    private static List<String[]> state() {
        Application current = ActivityThread.currentApplication();
        if (owner != current) {
            owner = current;
            accounts.clear();
            authorized.clear();
        }
        return accounts;
    }

    /**
     * The context and cancellation signal are ignored, so cancelling cannot stop a request, unlike
     * the library.
     */
    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal signal, Executor executor,
                                   CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String[] account = null;
        synchronized (CredentialManager.class) {
            for (GetGoogleIdOption option : request.options) {
                for (String[] a : state()) {
                    if (!option.filterByAuthorizedAccounts || authorized.contains(a[0])) {
                        account = a;
                        break;
                    }
                }
                if (account != null) {
                    authorized.add(account[0]);
                    break;
                }
            }
        }
        if (account == null) {
            executor.execute(() -> callback.onError(new GetCredentialException("No credentials available")));
            return;
        }
        try {
            // The token is plain JSON, not a signed Google ID token; sub is a name-based UUID of
            // the email, so the same email always gives the same sub.
            JSONObject token = new JSONObject()
                    .put("sub", UUID.nameUUIDFromBytes(account[0].getBytes()).toString())
                    .put("email", account[0])
                    .put("name", account[1]);
            GetCredentialResponse response = new GetCredentialResponse(new GoogleIdTokenCredential(token.toString()));
            executor.execute(() -> callback.onResult(response));
        } catch (JSONException e) {
            executor.execute(() -> callback.onError(new GetCredentialException(e.getMessage())));
        }
    }

    /** Forgets which accounts were handed out, so the authorized-accounts filter finds none. */
    public void clearCredentialStateAsync(ClearCredentialStateRequest request, CancellationSignal signal, Executor executor,
                                          CredentialManagerCallback<Void, ClearCredentialException> callback) {
        synchronized (CredentialManager.class) {
            state();
            authorized.clear();
        }
        executor.execute(() -> callback.onResult(null));
    }
}
