package com.facebook.appevents.iap;

/**
 * Stand-in for the Facebook SDK's InAppPurchaseAutoLogger (facebook-core). This build logs no
 * purchases to Facebook, so its steps have nothing to do. The static names are the ones the app's
 * runnables call.
 */
public final class InAppPurchaseAutoLogger {

    private InAppPurchaseAutoLogger() {
    }

    public static void logPurchases() {
    }

    public static void logPurchaseHistory() {
    }
}
