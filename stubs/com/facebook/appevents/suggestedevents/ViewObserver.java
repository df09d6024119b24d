package com.facebook.appevents.suggestedevents;

/**
 * Stand-in for the Facebook SDK's ViewObserver (facebook-core). No suggested events are predicted
 * in this build, so its step over the view tree has nothing to do. The static name is the one the
 * app's runnable calls; no real SDK has it.
 */
public final class ViewObserver {

    public static void XB1d3(ViewObserver observer) {
    }
}
