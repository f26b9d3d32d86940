package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's ValueEventListener: told the value at a location and each change of it. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
