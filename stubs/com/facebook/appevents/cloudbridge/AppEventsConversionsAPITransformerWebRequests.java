package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

/**
 * Stand-in for the Facebook SDK's Conversions API bridge (facebook-core). The bridge forwards app
 * events to a server this build can't reach, so nothing is forwarded. The static name is the one
 * the app's runnable calls.
 */
public final class AppEventsConversionsAPITransformerWebRequests {

    private AppEventsConversionsAPITransformerWebRequests() {
    }

    public static void forwardRequest(GraphRequest request) {
    }
}
