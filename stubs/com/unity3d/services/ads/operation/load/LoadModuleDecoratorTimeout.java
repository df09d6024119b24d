// Stand-in for Unity Ads' internal LoadModuleDecoratorTimeout (unity-ads is not served here), with
// the static that app/load/LoadOperationTask calls when a load times out.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public final class LoadModuleDecoratorTimeout {
    private LoadModuleDecoratorTimeout() {
    }

    public static void onTimeout(LoadOperationState state) {
        LoadOperationState.reportFailed(state, UnityAds.UnityAdsLoadError.TIMEOUT, "Load of " + state.placementId + " timed out");
    }
}
