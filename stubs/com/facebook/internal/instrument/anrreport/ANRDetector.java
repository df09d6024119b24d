package com.facebook.internal.instrument.anrreport;

/**
 * Stand-in for the Facebook SDK's ANRDetector (facebook-core). This build sends no reports to
 * Facebook, so its background check has nothing to report. The static name is the one the app's
 * runnable calls.
 */
public final class ANRDetector {

    private ANRDetector() {
    }

    public static void checkForAnr() {
    }
}
