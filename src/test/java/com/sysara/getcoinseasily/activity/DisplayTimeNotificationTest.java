/*
 * Starts DisplayTimeNotification with NotifID 7 and checks that create() alone posts notification
 * 7 titled Quotes on a channel that exists. Its tap intent must open MainActivity with the mytype
 * extra, and the activity must finish itself. Only create() is called, so all this has to happen
 * there.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DisplayTimeNotificationTest {

    @Test
    public void itPostsItsNotificationOnAnExistingChannelAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // The NotifID extra becomes the notification id, which is why the lookup uses 7.
        Intent start = new Intent(app, DisplayTimeNotification.class).putExtra("NotifID", 7);
        DisplayTimeNotification screen = Robolectric.buildActivity(DisplayTimeNotification.class, start).create().get();

        assertTrue(screen.isFinishing());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = Shadows.shadowOf(manager).getNotification(7);
        assertEquals("Quotes", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // From Android 8 on, a notification on a channel that was never created is dropped.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        // The saved intent inside the content PendingIntent is what a tap would launch.
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("15 minutes later?", tap.getStringExtra("mytype"));
    }
}
