package com.facebook.appevents;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's UserDataStore (facebook-core). This build sends no app events, so
 * no user data is kept for them. The static names are the ones the app's runnables call (load the
 * store, set user data).
 */
public final class UserDataStore {

    private UserDataStore() {
    }

    public static void initStore() {
    }

    public static void setUserDataAndHash(Bundle userData) {
    }
}
