// Stand-in for TopOn's ATSDK (the TopOn SDK is not served here). It also holds the test switches
// of the TopOn stand-ins: a load ends in "no fill" unless a test sets testFill, and a shown ad
// reports a click only when a test sets testClick. No ad pays.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    /** Set only by a test's own call: loads fill instead of ending in "no fill". */
    public static boolean testFill;
    /** Set only by a test's own call: a shown ad reports a click before it closes. */
    public static boolean testClick;
    /** Set when the app starts the SDK; a test may clear it to watch a start. */
    public static boolean initialized;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    /** Telling EU traffic apart needs TopOn's server, so the stand-in reports an error. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onErrorCallback("TopOn's server is not reachable"));
    }

    /** No consent was ever given here: the level stays unknown (2). */
    public static int getGDPRDataLevel(Context context) {
        return 2;
    }

    public static void showGdprAuth(Context context) {
    }

    /**
     * Only sets initialized: the appId and appKey are ignored and no SDK start takes place.
     */
    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }
}
