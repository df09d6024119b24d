/*
 * Static helpers for notification channels and StrictMode. Some create channels with fixed or
 * given ids at default, high or low importance; others turn on lights, badges or set a light
 * colour on an existing channel. NotificationChannel exists only from API 26, so these helpers
 * belong on code paths for that level and above. A channel only takes effect once it is registered
 * with the NotificationManager, which these helpers do not do.
 */
package app.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.StrictMode;

public abstract class NotificationChannelHelper {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel createDefaultChannel(String name) {
        // This is the "test_channel_01" id that the login-success notification posts to, so that
        // notification uses this channel's settings.
        return new NotificationChannel("test_channel_01", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * A channel of default importance whose name is its id.
     */
    public static NotificationChannel createChannel(String id) {
        // The id is also used as the user-visible name. For example, "alerts" produces a channel
        // shown as "alerts".
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setBlueLight(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Same id as createAvailabilityChannel. NotificationManager returns null if no channel
        // with this id has been created yet.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setGreenLight(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }

    public static NotificationChannel createLowChannel(String name) {
        // IMPORTANCE_LOW channels show their notifications without sound.
        return new NotificationChannel("test_channel_02", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setRedLight(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }
}
