/*
 * Feeds intents straight to the FirebaseNotification messaging service and inspects what it leaves
 * behind. A data message must post one notification on the app's default channel, with the message
 * title and body, the app icons and auto-cancel. Tapping it must reopen MainActivity. A new-token
 * event must store the token in AppUtils.DEVICE_TOKEN_KEY.
 */
package com.sysara.getcoinseasily.firebasenoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.callbacks.AppUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(Intent intent) {
        // Creates the service and starts it with the intent, the way the messaging system would
        // deliver it.
        Robolectric.buildService(FirebaseNotification.class, intent).create().startCommand(0, 1);
        // Idling the main looper runs any work the service posted there before the asserts read
        // the results.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDataMessagePostsANotificationOnItsChannelThatOpensMain() {
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Bonus day").putExtra("body", "Spin twice today"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = Shadows.shadowOf(manager).getNotification(0);
        assertEquals("Bonus day", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Spin twice today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.getChannelId());
        // The channel must also exist in the manager, not just be named on the notification.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        assertEquals(R.drawable.app_icon, posted.getSmallIcon().getResId());
        assertNotNull(posted.getLargeIcon());
        assertEquals(Notification.FLAG_AUTO_CANCEL, posted.flags & Notification.FLAG_AUTO_CANCEL);
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // CLEAR_TOP makes the tap reuse an open MainActivity and drop the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void aNewTokenIsKeptAsTheDeviceToken() {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Cleared first, so the assert can only pass if the delivery itself stored the token.
        AppUtils.DEVICE_TOKEN_KEY = "";

        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));

        assertEquals(token, AppUtils.DEVICE_TOKEN_KEY);
    }
}
