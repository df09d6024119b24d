// Stand-in for Unity Ads' IUnityAdsInitializationListener (unity-ads is not served here).
package com.unity3d.ads;

/**
 * Unity's interface also declares onInitializationComplete().
 */
public interface IUnityAdsInitializationListener {
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
