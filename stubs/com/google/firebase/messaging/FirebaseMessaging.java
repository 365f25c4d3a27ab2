// Stand-in for Firebase Cloud Messaging: no messaging service here, so a topic subscription fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(false);
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
