package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's AnalyticsUserIDStore (facebook-core). This build sends no app
 * events, so no analytics user id is kept. The static name is the one the app's runnable calls
 * (load the stored id).
 */
public final class AnalyticsUserIDStore {

    private AnalyticsUserIDStore() {
    }

    public static void initStore() {
    }
}
