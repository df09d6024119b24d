package com.facebook.appevents.suggestedevents;

/**
 * Stand-in for the Facebook SDK's SuggestedEventsManager (facebook-core). It needs a model from
 * Facebook's servers, which this build can't reach, so enabling it has nothing to do. The static
 * name is the one the app's runnable calls.
 */
public final class SuggestedEventsManager {

    private SuggestedEventsManager() {
    }

    public static void enable() {
    }
}
