// Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): one path in the
// in-memory tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }
}
