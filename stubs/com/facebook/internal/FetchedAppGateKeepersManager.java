package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (facebook-core). The gatekeepers
 * come from Facebook's servers, which this build can't reach, so none are fetched and a waiting
 * callback is told that the load is over. The static name is the one the app's runnable calls.
 */
public final class FetchedAppGateKeepersManager {

    private FetchedAppGateKeepersManager() {
    }

    public interface Callback {
        void onCompleted();
    }

    /** Answers a callback that waits for the gatekeepers. */
    public static void answerCallback(Callback callback) {
        callback.onCompleted();
    }
}
