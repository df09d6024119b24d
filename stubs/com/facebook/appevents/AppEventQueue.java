package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's AppEventQueue (facebook-core). This build sends no app events to
 * Facebook, so nothing is queued and the queue's background steps have nothing to do. The static
 * names are the ones the app's runnables call; no real SDK has them.
 */
public final class AppEventQueue {

    private AppEventQueue() {
    }

    /** Periodic flush: the queue is empty. */
    public static void XB1d3() {
    }

    /** Saves the queue to disk: the queue is empty. */
    public static void NW6kE() {
    }

    /** Flushes the queue for the given reason: the queue is empty. */
    public static void UOjDA(FlushReason reason) {
    }
}
