package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

/**
 * Stand-in for the Facebook SDK's CodelessManager (facebook-core). Codeless event setup runs
 * against Facebook's servers, which this build can't reach, so a shake starts nothing. The static
 * name is the one the app's callback calls.
 */
public final class CodelessManager {

    private CodelessManager() {
    }

    public static void onShake(FetchedAppSettings settings, String applicationId) {
    }
}
