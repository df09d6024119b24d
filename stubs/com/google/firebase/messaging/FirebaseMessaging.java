// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. The served firebase-messaging AAR
// needs an initialised FirebaseApp, Google Play services and the datatransport runtime, and
// fetches its token from Google's servers; this one issues a random registration token for the
// process through a completed gms Task, whose listeners run on the main looper.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private boolean autoInitEnabled;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    /**
     * The token is 32 random bytes as unpadded URL-safe Base64 (43 characters), made once per
     * process; the FCM library fetches its token from Firebase's servers.
     */
    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return Tasks.forResult(token);
    }
}
