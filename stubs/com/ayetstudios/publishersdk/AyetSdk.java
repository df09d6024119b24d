// Stand-in for the ayeT-Studios publisher SDK's AyetSdk (not served here). The tree's pieces of
// that SDK call it under obfuscated names that no real SDK has; these members carry those names.
// No ad plays here and none pays.
package com.ayetstudios.publishersdk;

import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;

public class AyetSdk {
    /** The queued video-ad tag requests. */
    public static ArrayList<VastTagReqData> OFLVC = new ArrayList<>();
    /** The publisher's video callback; this app sets none. */
    public static Object mVideoCallback;
    /** The SDK state handed to S9lpw on each lifecycle step. */
    public static Object AsZo8;

    /** Lifecycle step of the host app: the stand-in keeps no session. */
    public static void S9lpw(Object state, Object extra) {
    }

    /** Lifecycle step of the host app: the stand-in keeps no session. */
    public static void MMf85() {
    }

    /** Hands a filled video response to the SDK's player, which the stand-in lacks: nothing plays. */
    public static void NW6kE(Object context, Object adUnit, Object response, Object params, String placement,
                             Object callback) {
    }
}
