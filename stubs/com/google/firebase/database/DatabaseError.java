package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database has no access rules and no
 * network, so it never cancels a listener and never hands one of these out.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
