// Stand-in for Unity Ads' internal SdkProperties (unity-ads is not served here), with the
// static that app/task/DeferredAction calls to report a failed initialization to its listener.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class SdkProperties {
    private SdkProperties() {
    }

    public static void reportInitializationFailed(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
