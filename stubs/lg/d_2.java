package lg;

import android.os.Bundle;

import n2.b2_2;

/**
 * Stand-in for Google ID's GoogleIdTokenCredential (renamed): e = createFrom(data), k = getIdToken. The
 * ID token is plain JSON text ({"sub", "email", "name"}), which the Firebase Auth stand-in reads.
 */
public class d_2 extends b2_2 {
    public static final String TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    public d_2(String idToken) {
        super(TYPE, bundleOf(idToken));
    }

    private static Bundle bundleOf(String idToken) {
        Bundle data = new Bundle();
        data.putString(KEY_ID_TOKEN, idToken);
        return data;
    }

    public static d_2 e(Bundle data) {
        String token = data.getString(KEY_ID_TOKEN);
        if (token == null) {
            throw new IllegalArgumentException("The bundle holds no Google ID token");
        }
        return new d_2(token);
    }

    public String k() {
        return c().getString(KEY_ID_TOKEN);
    }
}
