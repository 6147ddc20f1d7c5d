// Stand-in for Firebase Messaging 17.3.4 (com.google.firebase.messaging), not served here: only the members the app calls; no server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onMessageSent(String msgId) {}

    public void onDeletedMessages() {}

    public void onSendError(String msgId, Exception exception) {}
}
