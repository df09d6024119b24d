package com.facebook.appevents.internal;

/**
 * Stand-in for the Facebook SDK's ActivityLifecycleTracker (facebook-core). This build logs no
 * sessions to Facebook, so its background step has nothing to do. The static name is the one the
 * app's runnable calls.
 */
public final class ActivityLifecycleTracker {

    private ActivityLifecycleTracker() {
    }

    public static void runBackgroundStep() {
    }
}
