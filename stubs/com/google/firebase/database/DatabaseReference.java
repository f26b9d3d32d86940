package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree. */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.append(path, pathString));
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.newPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** Replaces the value here with the given value (maps, lists, plain objects through their getters). */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, ValueMapper.toTree(value));
        return write(writes);
    }

    /** Writes each value at its path (which may hold "/") below this location, all at once. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(FirebaseDatabase.append(path, e.getKey()), ValueMapper.toTree(e.getValue()));
        }
        return write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private Task<Void> write(Map<List<String>, Object> writes) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        db.write(writes);
        source.setResult(null);
        return source.getTask();
    }

    @Override
    public String toString() {
        return FirebaseDatabase.join(path);
    }
}
