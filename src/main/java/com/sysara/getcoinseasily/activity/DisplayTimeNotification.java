/*
 * Posts one notification whose id comes from the NotifID extra, then closes without showing a
 * screen. Tapping the notification opens MainActivity with a mytype extra and removes the
 * notification.
 */
package com.sysara.getcoinseasily.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import app.callback.NotificationChannelHelper;
import notification.NotificationBuilder;

public class DisplayTimeNotification extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must not be null or this line throws; if the NotifID key is missing, the id
        // is 0.
        int not_id = getIntent().getExtras().getInt("NotifID");
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("mytype", "15 minutes later?");
        // The id is also the request code, so different ids keep separate pending intents; the
        // immutable flag stops the receiver from filling in the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, not_id, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder nBuilder;
        nBuilder = new NotificationBuilder(getApplicationContext(), "test_channel_01");
        nBuilder.notification.icon = R.mipmap.ic_launcher;
        nBuilder.notification.when = System.currentTimeMillis();
        nBuilder.setContentTitle("Quotes");
        nBuilder.setContentText("I never ever thought I'd like you this you this much and I never planned to have you on mind this often.");
        nBuilder.contentIntent = contentIntent;
        nBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        nBuilder.channelId = "test_channel_01";
        // From Android 8 on, a notification on a channel that does not exist is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(NotificationChannelHelper.createDefaultChannel(getString(R.string.app_name)));
        }
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        mNotificationManager.notify(not_id, nBuilder.build());
        // Finishes at once, so this activity only serves to post the notification.
        finish();
    }
}
