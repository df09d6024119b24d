/*
 * defaultInstance starts null; because it is volatile, once set it is seen by every thread.
 */
package app.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus; defaultInstance is made by its first user.
 */
public final class EventHub extends EventBus {
    public static volatile EventHub defaultInstance;
}
