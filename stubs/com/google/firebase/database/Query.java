// Stand-in for the Firebase Realtime Database's Query (see FirebaseDatabase): the value at a path, or only
// those children whose given child equals a value.
package com.google.firebase.database;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderByChild;
    private final Object equalTo;

    Query(FirebaseDatabase database, String path, String orderByChild, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value);
    }

    /**
     * Here the listener hears the current value before this call returns, and later writes call it
     * on the writing thread, unlike Firebase, which delivers events afterwards on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshotOf(currentValue()));
    }

    Object currentValue() {
        Object value = database.read(path);
        if (equalTo == null) {
            return value;
        }
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, Object> matching = new TreeMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            DataSnapshot childSnapshot = new DataSnapshot(null, child.getValue());
            if (Objects.equals(childSnapshot.child(orderByChild).getValue(Object.class), equalTo)) {
                matching.put((String) child.getKey(), child.getValue());
            }
        }
        return matching.isEmpty() ? null : matching;
    }

    DataSnapshot snapshotOf(Object value) {
        String[] segments = FirebaseDatabase.segments(path);
        return new DataSnapshot(segments.length == 0 ? null : segments[segments.length - 1], value);
    }
}
