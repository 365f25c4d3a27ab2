// Stand-in for the Firebase Realtime Database's OnDisconnect (see FirebaseDatabase): the write is kept for
// a disconnect that never comes in this process.
package com.google.firebase.database;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void setValue(Object value) {
        synchronized (database) {
            database.onDisconnectWrites.put(path, value);
        }
    }
}
