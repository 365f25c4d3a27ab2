// Stand-in for the Firebase Realtime Database: there is no server here, so one in-memory tree per process
// takes its place. Writes, reads, child queries and value listeners work on that tree; a listener hears
// the current value when it is added and again after every write that changes it, until it is removed.
// ".info/connected" is true, and onDisconnect writes are kept (this process never loses its connection).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    final Map<String, Object> onDisconnectWrites = new HashMap<>();

    private FirebaseDatabase() {
        write(".info/connected", true);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** The value at path: a leaf, a copy of a sorted map of children, or null when nothing is there. */
    synchronized Object read(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    void write(String path, Object value) {
        List<Registration> toTell = new ArrayList<>();
        synchronized (this) {
            String[] segments = segments(path);
            Map<String, Object> parent = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < segments.length - 1; i++) {
                parents.add(parent);
                Object child = parent.get(segments[i]);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(segments[i], child);
                }
                parent = castMap(child);
            }
            Object stored = copy(value);
            if (stored == null) {
                parent.remove(segments[segments.length - 1]);
                // a node left with no children is gone too
                for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                    parents.get(i).remove(segments[i]);
                    parent = parents.get(i);
                }
            } else {
                parent.put(segments[segments.length - 1], stored);
            }
            for (Registration registration : registrations) {
                Object now = registration.query.currentValue();
                if (!Objects.equals(now, registration.lastValue)) {
                    registration.lastValue = now;
                    toTell.add(registration);
                }
            }
        }
        for (Registration registration : toTell) {
            registration.listener.onDataChange(registration.query.snapshotOf(registration.lastValue));
        }
    }

    void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        synchronized (this) {
            registrations.add(registration);
        }
        listener.onDataChange(query.snapshotOf(registration.lastValue));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener
                && registration.query.path.equals(query.path));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                copy.put(String.valueOf(entry.getKey()), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        Object lastValue;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
            this.lastValue = query.currentValue();
        }
    }
}
