// Stand-in for Firebase Messaging 17.3.4 (com.google.firebase.messaging), not served here: only the members the app calls; no server.
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    // a message as the service hands it over; a null body means a data-only message (no notification)
    public RemoteMessage(String notificationBody) {
        notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
