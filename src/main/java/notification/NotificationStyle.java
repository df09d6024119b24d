/*
 * Construction attaches the style to its builder at once, replacing any earlier style; bigText may
 * be set later.
 */
package notification;

/**
 * The expanded text of a notification: the builder shows bigText when it builds.
 */
public final class NotificationStyle {
    public final NotificationBuilder builder;
    public CharSequence bigText;

    public NotificationStyle(NotificationBuilder builder) {
        this.builder = builder;
        builder.style = this;
    }
}
