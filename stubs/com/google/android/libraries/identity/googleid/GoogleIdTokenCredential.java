package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CustomCredential;

/**
 * Stand-in for Google ID's GoogleIdTokenCredential, made from a credential's data. The ID token is
 * plain JSON text ({"sub", "email", "name"}), which the Firebase Auth stand-in reads.
 */
public class GoogleIdTokenCredential extends CustomCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    /**
     * Only the token is kept, while the real credential also carries the account id, display name
     * and more.
     */
    public GoogleIdTokenCredential(String idToken) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundleOf(idToken));
    }

    private static Bundle bundleOf(String idToken) {
        Bundle data = new Bundle();
        data.putString(KEY_ID_TOKEN, idToken);
        return data;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        String token = data.getString(KEY_ID_TOKEN);
        if (token == null) {
            throw new IllegalArgumentException("The bundle holds no Google ID token");
        }
        return new GoogleIdTokenCredential(token);
    }

    public String getIdToken() {
        return getData().getString(KEY_ID_TOKEN);
    }
}
