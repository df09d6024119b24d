package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's AppEventQueue (facebook-core). This build sends no app events to
 * Facebook, so nothing is queued and the queue's background steps have nothing to do. The static
 * names are the ones the app's runnables call.
 */
public final class AppEventQueue {

    private AppEventQueue() {
    }

    /** Periodic flush: the queue is empty. */
    public static void runPeriodicFlush() {
    }

    /** Saves the queue to disk: the queue is empty. */
    public static void persistToDisk() {
    }

    /** Flushes the queue for the given reason: the queue is empty. */
    public static void flush(FlushReason reason) {
    }
}
