package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's FetchedAppSettingsManager (facebook-core). The settings come
 * from Facebook's servers, which this build can't reach, so a waiting callback is told that the
 * fetch failed. The static name is the one the app's runnable calls.
 */
public final class FetchedAppSettingsManager {

    private FetchedAppSettingsManager() {
    }

    public interface FetchedAppSettingsCallback {
        void onError();
    }

    /** Answers a callback that waits for the settings. */
    public static void answerCallback(FetchedAppSettingsCallback callback) {
        callback.onError();
    }
}
