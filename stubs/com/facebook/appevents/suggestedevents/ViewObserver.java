package com.facebook.appevents.suggestedevents;

/**
 * Stand-in for the Facebook SDK's ViewObserver (facebook-core). No suggested events are predicted
 * in this build, so its step over the view tree has nothing to do. The static name is the one the
 * app's runnable calls.
 */
public final class ViewObserver {

    public static void process(ViewObserver observer) {
    }
}
