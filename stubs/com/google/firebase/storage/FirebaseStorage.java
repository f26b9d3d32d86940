package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

/**
 * Stand-in for Firebase Storage's FirebaseStorage: the bucket is a folder under the app's files
 * ("firebase-storage"), and objects are files in it. It belongs to the running Application.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Application app;
    final File root;

    private FirebaseStorage(Application app) {
        this.app = app;
        this.root = new File(app.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new FirebaseStorage(current);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
