/*
 * A static helper that passes the given context straight to AudienceNetworkAds.initialize.
 */
package com.ci.ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK with the application context.
 */
public class AudienceNetworkInitializeHelper {
    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
