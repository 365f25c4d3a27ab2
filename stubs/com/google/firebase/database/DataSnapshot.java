// Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a copy of one node.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Numbers read as Long come back as Long, whichever number type was written. */
    public <T> T getValue(Class<T> type) {
        if (type == Long.class && value instanceof Number) {
            return type.cast(((Number) value).longValue());
        }
        // Any other type is only cast, so asking for a plain Java class throws ClassCastException
        // here, unlike Firebase, which maps the node's children onto that class's fields.
        return type.cast(value);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String[] segments = FirebaseDatabase.segments(path);
        for (String segment : segments) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(segments.length == 0 ? key : segments[segments.length - 1], node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }
}
