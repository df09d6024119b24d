// Stand-in for Meta Audience Network's AudienceNetworkAds (audience-network-sdk is not served
// here). It also holds the test switches of the Audience Network stand-ins: a load ends in "no
// fill" unless a test sets testFill, and a shown ad reports a click only when a test sets
// testClick. No ad pays.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Set only by a test's own call: loads fill instead of ending in "no fill". */
    public static boolean testFill;
    /** Set only by a test's own call: a shown ad reports a click before it closes. */
    public static boolean testClick;
    /** Set when the app starts the SDK; a test may clear it to watch a start. */
    public static boolean initialized;

    private AudienceNetworkAds() {
    }

    /**
     * Only sets initialized; nothing else is started.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
