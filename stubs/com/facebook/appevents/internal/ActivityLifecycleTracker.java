package com.facebook.appevents.internal;

/**
 * Stand-in for the Facebook SDK's ActivityLifecycleTracker (facebook-core). This build logs no
 * sessions to Facebook, so its background step has nothing to do. The static name is the one the
 * app's runnable calls; no real SDK has it.
 */
public final class ActivityLifecycleTracker {

    private ActivityLifecycleTracker() {
    }

    public static void ysXfQ() {
    }
}
