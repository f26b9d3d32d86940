package com.google.firebase.auth;

/** Stand-in for Firebase Auth's FirebaseAuthException: a refused sign-in, sign-up or account request. */
public class FirebaseAuthException extends Exception {
    /**
     * Carries no error code, unlike the real class, which has getErrorCode.
     */
    FirebaseAuthException(String message) {
        super(message);
    }
}
