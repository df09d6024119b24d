// Stand-in for Unity Ads' internal ClientProperties (unity-ads is not served here): holds the
// application Context that UnityAds.initialize was given, for the SDK's KoinModule.
package com.unity3d.services.core.properties;

import android.content.Context;

public final class ClientProperties {
    private static Context applicationContext;

    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
