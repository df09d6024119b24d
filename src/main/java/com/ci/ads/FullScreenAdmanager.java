/*
 * Runs one interstitial per fbFullScreen call through a chain of ad networks while a loader is on
 * screen. With the stored ad_flow_check value "on" it tries a Google Ad Manager interstitial first
 * and falls back to Audience Network; otherwise it starts with Audience Network.
 * loadTopOnFullscreenAds and showUnityInterstitialAd are further stages reached from the Facebook
 * and TopOn listeners, which read the package-private fields. The paths that end the flow call
 * completeAdProcess, which notifies the listener and can start an activity.
 */
package com.ci.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anythink.interstitial.api.ATInterstitial;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class FullScreenAdmanager {
    private static final String TAG = "InterstitialAdHelper";
    private FullScreenListener listener;
    final Activity activity;
    private boolean isIntent = true;
    /**
     * One-shot guard reset by fbFullScreen, like isToponAds and isAdmobAdLoad: each lets only the
     * first outcome of its stage act, so a stage cannot both complete and fall back, or complete
     * twice.
     */
    private boolean isShowUnity = false;
    /**
     * Package-private because TopOnInterstitialListener reads and sets it as its guard.
     */
    boolean isToponAds = false;
    private boolean isAdmobAdLoad = false;
    private Intent intent;
    private AdManagerInterstitialAd mInterstitialAd;
    /**
     * Shown when a flow starts and dismissed by whichever stage shows an ad or ends the flow.
     */
    final AdLoader loader;
    public static final String AD_FLOW_CHECK = "ad_flow_check";

    public String status;

    public FullScreenAdmanager(Activity activity) {
        this.activity = activity;
        this.loader = new AdLoader(activity, false);
    }

    public static String getAdFlow(Context context) {
        SData sdata = new SData(context);
        return sdata.getString(AD_FLOW_CHECK);
    }

    public static void setAdFlow(Context context, String text) {
        SData sdata = new SData(context);
        sdata.setString(AD_FLOW_CHECK, text);
    }

    public interface FullScreenListener {
        void onComplete();
    }

    /**
     * The listener, if set, runs first; the activity is started only when isIntent is true and an
     * intent was supplied, so passing false or null just notifies.
     */
    final void completeAdProcess() {
        if (listener != null) {
            listener.onComplete();
        }
        if (isIntent && intent != null) {
            openActivity(intent);
        }
    }

    /**
     * Last stage. If Unity Ads is initialized it loads the placement named in resources and shows
     * it on load; otherwise it starts initialization with the game id and ends the flow at once
     * without an ad.
     */
    final void showUnityInterstitialAd() {
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                // Show failure, show completion, load failure and the uninitialized branch share
                // isShowUnity, so only the first of them dismisses the loader and completes.
                if (!isShowUnity) {
                    isShowUnity = true;
                    loader.dismiss();
                    completeAdProcess();
                }
            }

            @Override
            public void onUnityAdsShowStart(String s) {
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                if (!isShowUnity) {
                    isShowUnity = true;
                    loader.dismiss();
                    completeAdProcess();
                }
            }
        };
        if (UnityAds.isInitialized()) {
            UnityAds.load(
                    activity.getResources().getString(R.string.unity_interstitial_placement_id),
                    new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            loader.dismiss();
                            UnityAds.show(activity, activity.getResources().getString(R.string.unity_interstitial_placement_id), showListener);
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                            if (!isShowUnity) {
                                isShowUnity = true;
                                loader.dismiss();
                                completeAdProcess();
                            }
                        }
                    });
        } else {
            UnityAds.initialize(activity, activity.getResources().getString(R.string.unity_game_id), AdConstants.isUnityTestMode);
            if (!isShowUnity) {
                isShowUnity=true;
                loader.dismiss();
                completeAdProcess();
            }
        }
    }

    final void loadTopOnFullscreenAds() {
        // A new ATInterstitial is created per call in a local variable; the listener receives it
        // so it can show that exact instance once loaded.
        ATInterstitial mInterstitialAd = new ATInterstitial(activity, activity.getResources().getString(R.string.toponFullScreen_Id));
        mInterstitialAd.setAdListener(new TopOnInterstitialListener(this, mInterstitialAd));
        mInterstitialAd.load();
    }

    /**
     * Package-private so FacebookInterstitialListener can check isAdLoaded and show it; each load
     * replaces it.
     */
    InterstitialAd interstitialAd;
    private void loadFacebookInterstitialAd() {
     interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstitial));
      interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
    }

    /**
     * Looks up the unit id in the AD_MANAGER_INTERSTITIAL resource and shows the ad as soon as it
     * loads.
     */
    private void showAdmobInterstitial() {
        loader.show();
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.AD_MANAGER_INTERSTITIAL), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                FullScreenAdmanager.this.mInterstitialAd = interstitialAd;
                if (mInterstitialAd != null) {
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            loader.dismiss();
                            // Dismissal and show failure share isAdmobAdLoad, so whichever fires
                            // first decides between completing and falling back to Audience
                            // Network.
                            if (!isAdmobAdLoad) {
                                isAdmobAdLoad = true;
                                completeAdProcess();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@androidx.annotation.NonNull AdError adError) {
                            adError.getCode();
                            adError.getMessage();
                            if (!isAdmobAdLoad) {
                                isAdmobAdLoad = true;
                                loadFacebookInterstitialAd();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdImpression() {

                        }
                    });
                    loader.dismiss();
                    mInterstitialAd.show(activity);
                } else {
                    // A null ad in onAdLoaded is treated like a failed load and goes to Audience
                    // Network.
                    loadFacebookInterstitialAd();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                // Load failure uses the same guard, so these guarded branches start the Facebook
                // fallback at most once between them.
                if (!isAdmobAdLoad) {
                    isAdmobAdLoad = true;
                    loadFacebookInterstitialAd();
                }
            }

        });

    }

    private void openActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Entry point. Resets the three guards so the manager can run another flow and stores the
     * intent and listener for completeAdProcess. It then picks the first network: "on" goes to Ad
     * Manager, and any other value, including null, goes to Audience Network.
     */
    public void fbFullScreen(Intent intent, boolean isIntent, FullScreenListener listener) {
        this.intent = intent;
        this.isIntent = isIntent;
        this.listener = listener;
        isShowUnity = false;
        isAdmobAdLoad = false;
        isToponAds = false;
        loader.show();
        if ("on".equals(getAdFlow(activity))) {
            showAdmobInterstitial();
        } else {

            loadFacebookInterstitialAd();
        }
    }

}
