package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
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
        // Keys here are a dash and nineteen digits, not the real twenty-character push IDs.
        return child(FirebaseDatabase.newPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** Replaces the value here with the given value (a map, a list, an object or a plain value). */
    public Task<Void> setValue(Object value) {
        return write(Collections.singletonMap(path, ValueMapper.toTree(value)));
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
        db.write(writes);
        // The task is already complete when returned; a real write's task completes only after the
        // server confirms it.
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return FirebaseDatabase.join(path);
    }
}
