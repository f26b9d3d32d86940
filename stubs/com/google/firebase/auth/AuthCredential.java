package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential: an e-mail and password, or a Google ID token. */
public class AuthCredential {
    final String provider;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String provider, String email, String password, String idToken) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }
}
