package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's Query: the children of a location, ordered by key or by a
 * child's value, optionally only those equal to a value, optionally only the last few.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final List<String> orderChild;
    private final Object equalValue;
    private final int limitLast;

    Query(FirebaseDatabase db, List<String> path) {
        this(db, path, null, null, 0);
    }

    private Query(FirebaseDatabase db, List<String> path, List<String> orderChild, Object equalValue, int limitLast) {
        this.db = db;
        this.path = path;
        this.orderChild = orderChild;
        this.equalValue = equalValue;
        this.limitLast = limitLast;
    }

    public Query orderByChild(String child) {
        // A second orderBy call replaces the first here; the real Query throws
        // IllegalArgumentException.
        return new Query(db, path, FirebaseDatabase.split(child), equalValue, limitLast);
    }

    /** Children are in key order already. */
    public Query orderByKey() {
        return new Query(db, path, null, equalValue, limitLast);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderChild, value, limitLast);
    }

    public Query equalTo(boolean value) {
        return new Query(db, path, orderChild, value, limitLast);
    }

    public Query limitToLast(int limit) {
        // A limit of zero or less means no limit here; the real method throws
        // IllegalArgumentException.
        return new Query(db, path, orderChild, equalValue, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, true);
    }

    /** The listener is told of no more changes. */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /** Everything is held in memory already, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    /** The value this query sees now: the location's value, or its matching children in query order. */
    @SuppressWarnings("unchecked")
    Object evaluate() {
        Object data = db.read(path);
        if (orderChild == null && equalValue == null && limitLast == 0) {
            return data;
        }
        if (!(data instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) data).entrySet());
        if (orderChild != null) {
            // A stable sort over entries already in key order keeps ties in key order.
            entries.sort((a, b) -> ValueMapper.compareValues(orderValue(a), orderValue(b)));
        }
        if (equalValue != null) {
            entries.removeIf(e -> ValueMapper.compareValues(orderValue(e), equalValue) != 0);
        }
        if (limitLast > 0 && entries.size() > limitLast) {
            entries = entries.subList(entries.size() - limitLast, entries.size());
        }
        if (entries.isEmpty()) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private Object orderValue(Map.Entry<String, Object> entry) {
        return orderChild != null ? FirebaseDatabase.at(entry.getValue(), orderChild) : entry.getKey();
    }
}
