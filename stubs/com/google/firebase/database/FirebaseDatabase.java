package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase: the whole database is a tree held in memory
 * (maps of String, Long, Double and Boolean leaves). Writes apply at once; value listeners are told on the
 * main looper when they are added and again after each write that changes what they see. The database
 * belongs to the running Application, so a new process (or a new test's application) starts empty.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Application app;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new FirebaseDatabase(current);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** A sorted deep copy of the value at the path, or null when nothing is there. */
    synchronized Object read(List<String> path) {
        return ValueMapper.sortedCopy(at(root, path));
    }

    /** The value at the path below the node, or null when nothing is there. */
    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Writes each tree value (null removes) at its path, then tells the listeners whose data changed. */
    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            put(w.getKey(), w.getValue());
        }
        for (Registration r : registrations) {
            for (List<String> path : writes.keySet()) {
                if (overlaps(r.query.path, path)) {
                    deliverIfChanged(r);
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // The database keeps no empty nodes: a parent left without children goes too.
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener);
        if (!once) {
            registrations.add(r);
        }
        deliverIfChanged(r);
    }

    synchronized void removeListener(ValueEventListener listener) {
        // Drops the listener from every query it was added to; the real call removes it only from
        // the query it is called on.
        registrations.removeIf(r -> r.listener == listener);
    }

    private void deliverIfChanged(Registration r) {
        Object value = r.query.evaluate();
        if (r.delivered && (value == null ? r.last == null : value.equals(r.last))) {
            return;
        }
        r.delivered = true;
        r.last = value;
        DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        mainHandler.post(() -> r.listener.onDataChange(snapshot));
    }

    private static long lastPushKey;

    /**
     * A push key: "-" and the time in milliseconds (at least one more than the last key), so keys sort in
     * the order they were made.
     */
    static synchronized String newPushKey() {
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
        return String.format(Locale.ROOT, "-%019d", lastPushKey);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        boolean delivered;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static List<String> append(List<String> path, String child) {
        List<String> out = new ArrayList<>(path);
        out.addAll(split(child));
        return out;
    }

    static String join(List<String> path) {
        return "/" + String.join("/", path);
    }
}
