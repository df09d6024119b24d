// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a started service that hands
// a "com.google.firebase.MESSAGING_EVENT" intent to onMessageReceived as a RemoteMessage made
// from its extras, and a "com.google.firebase.messaging.NEW_TOKEN" intent (extra "token") to
// onNewToken. Subclasses override those two.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            // Both callbacks run on the main thread, inside onStartCommand; the FCM library calls
            // them on a background thread.
            if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(extras));
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(extras.getString("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
