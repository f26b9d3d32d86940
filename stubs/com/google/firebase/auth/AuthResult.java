package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthResult: the result of a sign-in or sign-up (the callers read none of it). */
public class AuthResult {
}
