package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider: makes a credential from a Google ID token, which here
 * is the plain JSON text ({"sub", "email", "name"}) that the Google ID stand-in (GoogleIdTokenCredential)
 * hands out.
 */
public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored here.
        return new AuthCredential("google.com", null, null, idToken);
    }
}
