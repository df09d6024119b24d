// Stand-in for the ayeT-Studios publisher SDK's AyetSdk (not served here), with the members that
// the tree's pieces of that SDK call. No ad plays here and none pays.
package com.ayetstudios.publishersdk;

import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;

public class AyetSdk {
    /** The queued video-ad tag requests. */
    public static ArrayList<VastTagReqData> vastTagRequests = new ArrayList<>();
    /** The publisher's video callback; this app sets none. */
    public static Object mVideoCallback;
    /** The SDK state handed to updateSession on each lifecycle step. */
    public static Object sdkState;

    /** Lifecycle step of the host app: the stand-in keeps no session. */
    public static void updateSession(Object state, Object extra) {
    }

    /** Lifecycle step of the host app: the stand-in keeps no session. */
    public static void onAppForeground() {
    }

    /** Hands a filled video response to the SDK's player, which the stand-in lacks: nothing plays. */
    public static void playVideoResponse(Object context, Object adUnit, Object response, Object params, String placement,
                                         Object callback) {
    }
}
