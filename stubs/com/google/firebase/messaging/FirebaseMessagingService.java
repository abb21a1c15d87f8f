// Stand-in for Firebase Cloud Messaging, a push server that can't be had here: the service that a
// push reaches. Nothing delivers pushes; onMessageReceived and onNewToken are its subclass's hooks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
