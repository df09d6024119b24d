/*
 * Wraps NotificationCompat.Builder. build pushes the staged fields into the parent builder, then
 * merges the staged flags into the result, so values set at any time before build take effect.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The AndroidX notification builder with its parts open as fields: callers set the icon and time
 * on notification and its flags through setFlag; those, contentIntent and channelId are applied
 * when it is built. A NotificationStyle made on it adds its big text.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    /**
     * build reads only the icon, when and flags of this object.
     */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public String channelId;
    /**
     * When null, no big-text style is applied.
     */
    NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.channelId = channelId;
    }

    /**
     * Delegates to the parent builder's length cap, so long titles and texts are cut to the length
     * the builder allows.
     */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public NotificationBuilder setTitle(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public NotificationBuilder setText(CharSequence text) {
        setContentText(text);
        return this;
    }

    /**
     * Sets or clears flag (such as Notification.FLAG_AUTO_CANCEL, 16) in the notification's flags.
     */
    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            // For example, flags 0x11 with flag 16 cleared become 0x01.
            notification.flags &= ~flag;
        }
    }

    @Override
    public Notification build() {
        setContentIntent(contentIntent);
        setChannelId(channelId);
        setSmallIcon(notification.icon);
        setWhen(notification.when);
        if (style != null) setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        Notification built = super.build();
        // The OR keeps the flags the parent derived from its own settings and adds the staged
        // ones, so a flag cleared through setFlag can still be set by the parent.
        built.flags |= notification.flags;
        return built;
    }
}
