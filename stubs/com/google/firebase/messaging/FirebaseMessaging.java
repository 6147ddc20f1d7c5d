// Stand-in for Firebase Messaging 17.3.4 (com.google.firebase.messaging), not served here: only the members the app calls; no server.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Does nothing; Firebase returns a Task.
     */
    public void subscribeToTopic(String topic) {}

    public void unsubscribeFromTopic(String topic) {}
}
