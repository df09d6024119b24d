// Stand-in for Unity Ads' internal LoadOperationState (unity-ads is not served here): one placement's
// load and its listener, with the statics that app/load/LoadOperationTask and
// app/task/DeferredAction call to report the load as loaded or failed.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public final String placementId;
    public final IUnityAdsLoadListener listener;

    public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void reportLoaded(LoadOperationState state) {
        state.listener.onUnityAdsAdLoaded(state.placementId);
    }

    public static void reportFailed(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
    }
}
