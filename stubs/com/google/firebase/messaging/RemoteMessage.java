// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from a Bundle: "from" is the
// sender, "notification.body" (if present) the notification's body, and every other string
// extra a data pair.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data = new LinkedHashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        String body = bundle.getString("notification.body");
        notification = body != null ? new Notification(body) : null;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only "from" and "notification." keys are kept out of the data here, so
            // "collapse_key" and "google." keys stay in; the FCM library leaves them out.
            if (value instanceof String && !key.equals("from") && !key.startsWith("notification.")) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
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
