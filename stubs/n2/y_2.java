package n2;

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

import o2.b_2;
import o2.q_2;

/**
 * Stand-in for the credential manager's CredentialManager (renamed): a = create, k = getCredentialAsync,
 * l = clearCredentialStateAsync. The device's Google accounts are those a caller (a test) has put in
 * with registerGoogleAccount, for the running Application. A Google ID request answers the first of
 * them (with the authorized-accounts filter, the first one already handed out since the last clear)
 * as a Google ID token credential, else the "no credential" error; callbacks run on the given executor.
 */
public class y_2 {
    private static Application owner;
    private static final List<String[]> accounts = new ArrayList<>();
    private static final Set<String> authorized = new HashSet<>();

    private y_2() {
    }

    public static y_2 a(Context context) {
        return new y_2();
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

    public void k(Context context, f2_2 request, CancellationSignal signal, Executor executor,
                  z_2<k2_2, q_2> callback) {
        String[] account = null;
        synchronized (y_2.class) {
            for (lg.b_2 option : request.options) {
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
            executor.execute(() -> callback.a(new q_2("No credentials available")));
            return;
        }
        try {
            JSONObject token = new JSONObject()
                    .put("sub", UUID.nameUUIDFromBytes(account[0].getBytes()).toString())
                    .put("email", account[0])
                    .put("name", account[1]);
            k2_2 response = new k2_2(new lg.d_2(token.toString()));
            executor.execute(() -> callback.onResult(response));
        } catch (JSONException e) {
            executor.execute(() -> callback.a(new q_2(e.getMessage())));
        }
    }

    /** Forgets which accounts were handed out, so the authorized-accounts filter finds none. */
    public void l(c_2 request, CancellationSignal signal, Executor executor, z_2<Void, b_2> callback) {
        synchronized (y_2.class) {
            state();
            authorized.clear();
        }
        executor.execute(() -> callback.onResult(null));
    }
}
