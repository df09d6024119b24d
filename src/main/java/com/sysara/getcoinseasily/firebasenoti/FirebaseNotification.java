/*
 * Turns each incoming push message's data payload into a system notification that opens
 * MainActivity, and fetches the messaging token again whenever it changes. onMessageReceived reads
 * the "title" and "body" keys from the data map and fills a NotificationBuilder. It makes sure the
 * channel exists on Android O and later, then posts the notification under id 0. onNewToken turns
 * auto-init back on and hands the token fetch result to a TokenCompleteListener bound to this
 * service.
 */
package com.sysara.getcoinseasily.firebasenoti;

import app.callback.NotificationChannelHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

import messaging.TokenCompleteListener;
import notification.NotificationBuilder;

public class FirebaseNotification extends FirebaseMessagingService {

    // [START receive_message]
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        if (remoteMessage.getData().size() > 0) {
            Objects.toString(remoteMessage.getData());
        }
        remoteMessage.getData();
        // Only the data map is used for the notification text, so a message that carries only a
        // notification payload produces a notification with no title or body.
        Map<String, String> params = remoteMessage.getData();
        String urlString = new Gson().toJson(params);
        // get returns null when the key is absent, and that null is passed on to the builder
        // unchanged.
        String title = params.get("title");
        String body = params.get("body");

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require the app to state FLAG_IMMUTABLE or FLAG_MUTABLE. Request
        // code 0 with the same intent reuses one PendingIntent for every message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon);
        String channelId = getString(R.string.default_notification_channel_id);
        // The user's default notification sound.
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = R.drawable.app_icon;
        // With auto-cancel set, the notification is removed once the user taps it.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.setTitle(title);
        notificationBuilder.setText(body);
        notificationBuilder.setLargeIcon(icon);
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.contentIntent = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run for every message.
            notificationManager.createNotificationChannel(NotificationChannelHelper.createChannel(channelId));
        }

        // Every message uses id 0, so a new notification replaces the one still showing instead of
        // adding to the list.
        notificationManager.notify(0, notificationBuilder.build());

        if (remoteMessage.getNotification() != null) {
            String data_rm = remoteMessage.getNotification().getBody();
        }
    }
    // [END receive_message]

    /**
     * Called when the FCM registration token is updated. Re-enables auto-init and
     * fetches the current token.
     */
    @Override
    public final void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(FirebaseNotification.this));
    }
}
