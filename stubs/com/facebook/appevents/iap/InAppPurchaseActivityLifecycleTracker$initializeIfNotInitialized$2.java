package com.facebook.appevents.iap;

/**
 * Stand-in for the activity-lifecycle callbacks of the Facebook SDK's in-app purchase tracker
 * (facebook-core), under the class name the app's runnable imports. This build logs no purchases
 * to Facebook, so its steps (on resume, on stop) have nothing to do. The static names are the ones
 * the app's runnable calls.
 */
public final class InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 {

    private InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2() {
    }

    public static void onActivityResumed() {
    }

    public static void onActivityStopped() {
    }
}
