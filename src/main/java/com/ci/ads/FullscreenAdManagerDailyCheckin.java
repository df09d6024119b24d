/*
 * Runs one full-screen ad attempt for the daily check-in and tells a CommanAdListener whether the
 * requested task (SHOW, INSTALL or NORMAL) was met. loadAds resets the per-attempt flags and
 * records an installed-package baseline for INSTALL. It then starts with the Ad Manager
 * interstitial when the stored ad flow is "on", and with Facebook otherwise. Failures cascade from
 * Ad Manager to Facebook, then to TopOn through DailyCheckinTopOnListener, then to Unity. Each
 * network's callbacks set the shared currentStatus to SHOW on display and CLICK on click, and call
 * callBack on close, where getTaskStatus turns that status into success.
 */
package com.ci.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.anythink.interstitial.api.ATInterstitial;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.sysara.getcoinseasily.utils.InstallAdReceiver;

import java.util.List;
import java.util.Objects;

public class FullscreenAdManagerDailyCheckin {
    final Activity activity;
    final AdLoader loader;
    /**
     * Set by loadAds. When true, Unity failures report a false result instead of ending without a
     * callback.
     */
    private boolean isFromCut;
    private AdManagerInterstitialAd mInterstitialAd;
    private CommanAdListener<AdConstants.AdsStatus> listener;
    /**
     * Package-visible so DailyCheckinTopOnListener can read and set it; loadAds clears it for each
     * attempt.
     */
    boolean isToponAds;
    /**
     * The task the current attempt must satisfy. It stays SHOW until loadAds replaces it.
     */
    private AdConstants.AdsStatus adsTask = AdConstants.AdsStatus.SHOW;
    /**
     * Moved to SHOW or CLICK by the network callbacks. loadAds does not reset it, so a new attempt
     * starts from the previous attempt's last value.
     */
    AdConstants.AdsStatus currentStatus = AdConstants.AdsStatus.LOADING;
    /**
     * Package count taken by loadAds for INSTALL tasks; getTaskStatus compares the current count
     * against it.
     */
    private int installedApps = 0;
    /**
     * Lets the Ad Manager stage fall through to Facebook at most once per attempt. Its dismissal
     * reports only while this is still unset.
     */
    private boolean isAdmobAdLoad;
    private InterstitialAd interstitialAd;

    private final String taskMessage = " Click On Ads and install & Use app for 30 seconds to claim bonus";

    public FullscreenAdManagerDailyCheckin(Activity activity) {
        isFromCut = false;
        isToponAds = false;
        isAdmobAdLoad = false;
        this.activity = activity;
        loader = new AdLoader(activity, false);
    }

    /**
     * For a NORMAL task success is always reported as true; for other tasks the given status
     * passes through. When no listener has been set, nothing happens.
     */
    final void callBack(AdConstants.AdsStatus taskStatus, boolean status, String message) {
        if (listener != null) {
            if(adsTask == AdConstants.AdsStatus.NORMAL) {
                listener.result(taskStatus, true, message);
            } else {
                listener.result(taskStatus, status, message);
            }
        }
    }

    /**
     * Retrieves the current status of Ad flow
     */
    public static String getAdFlow(Context context) {
        // Returns "" when the key was never stored, which loadAds treats like any value other than
        // "on".
        SData sData = new SData(context);
        return sData.getString("ad_flow_check");
    }

    /**
     * Stores the status of Ad flow
     */
    public static void setAdFlow(Context context, String adFlow) {
        SData sData = new SData(context);
        sData.setString("ad_flow_check", adFlow);
    }





    /**
     * The loader shown here is dismissed once the ad loads and is shown, or when the ad is
     * dismissed. A load error moves on to TopOn.
     */
    private void loadFacebookInterstitialAd() {
        loader.show();

        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                currentStatus = AdConstants.AdsStatus.SHOW;
                showMessage();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loader.dismiss();
                callBack(currentStatus, getTaskStatus(), "");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadTopOnFullscreenAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad only if the SDK confirms it is loaded.
                if (interstitialAd.isAdLoaded()) {
                    loader.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                currentStatus = AdConstants.AdsStatus.CLICK;
                new CountDownTimer(80000, 1000) { // adjust the milli seconds here

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {

                    }
                }.start();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void loadTopOnFullscreenAds() {
        // The listener gets both this manager and the interstitial, so it can show the
        // interstitial once it loads.
        ATInterstitial interstitial = new ATInterstitial(activity, activity.getResources().getString(R.string.toponFullScreen_Id));
        interstitial.setAdListener(new DailyCheckinTopOnListener(this, interstitial));
        interstitial.load();

    }

    private void showAdmobInterstitial() {

        // If showing the loader throws, the exception is caught and printed, and the ad request
        // still goes out.
        if (loader != null) {
            try {
                loader.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.AD_MANAGER_INTERSTITIAL), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                int code = loadAdError.getCode();
                String err = loadAdError.getMessage();


                // Passes control to Facebook only on the first failure in this attempt.
                if (!isAdmobAdLoad) {
                    isAdmobAdLoad = true;
                    loadFacebookInterstitialAd();
                }
            }

            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;


                // A null ad goes straight to Facebook without touching the flag.
                if (mInterstitialAd != null) {

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            loader.dismiss();

                            // Reports only if the Ad Manager stage has not already fallen back.
                            // Setting the flag also blocks any later fallback from this ad.
                            if (!isAdmobAdLoad) {
                                isAdmobAdLoad = true;
                                callBack(currentStatus, getTaskStatus(), "");
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {

                            if (!isAdmobAdLoad) {
                                isAdmobAdLoad = true;
                                loadFacebookInterstitialAd();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            currentStatus = AdConstants.AdsStatus.SHOW;
                            showMessage();
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdClicked() {
                            currentStatus = AdConstants.AdsStatus.CLICK;

                        }
                    });
                    // The content callback is attached before show, so display, click and dismiss
                    // events reach this manager.
                    loader.dismiss();
                    mInterstitialAd.show(activity);
                } else {
                    loadFacebookInterstitialAd();
                }
            }
        });
    }

    final void showMessage() {
        // The reminder toast appears only for INSTALL tasks.
        if(adsTask == AdConstants.AdsStatus.INSTALL) {
            Toast.makeText(activity, taskMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last fallback. It loads and shows the Unity placement only when the SDK is already
     * initialized. Otherwise it starts initialization, and this attempt ends without an ad,
     * reporting false only when isFromCut is set.
     */
    final void showUnityInterstitialAd() {

        IUnityAdsShowListener unityAdsShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                loader.dismiss();
                if (isFromCut) {
                    callBack(currentStatus, false, "");
                }
                Objects.toString(error);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                loader.dismiss();
                showMessage();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                loader.dismiss();
                // A completed Unity show is counted as a click, so an INSTALL task then depends on
                // the package count.
                currentStatus = AdConstants.AdsStatus.CLICK;
                callBack(currentStatus, getTaskStatus(), "");
            }
        };

        if (UnityAds.isInitialized()) {
            UnityAds.load(activity.getResources().getString(R.string.unity_interstitial_placement_id), new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    loader.dismiss();
                    UnityAds.show(activity, activity.getResources().getString(R.string.unity_interstitial_placement_id), unityAdsShowListener);

                }


                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    loader.dismiss();
                    // Re-initializes the SDK after a load failure so a later attempt can load.
                    UnityAds.initialize(activity, activity.getResources().getString(R.string.unity_game_id), AdConstants.isUnityTestMode);
                    if (isFromCut) {
                        callBack(currentStatus, false, "");
                    }
                    Objects.toString(error);
                }
            });
        } else {
            UnityAds.initialize(activity, activity.getResources().getString(R.string.unity_game_id), AdConstants.isUnityTestMode);
            loader.dismiss();
            if (isFromCut) {
                callBack(currentStatus, false, "");
            }
        }
    }

    /**
     * SHOW and NORMAL tasks always succeed. INSTALL succeeds after a click only if the package
     * count grew: with 120 packages at loadAds, a count of 121 now gives true and 120 gives false.
     * Other combinations are false unless currentStatus equals the task.
     */
    public boolean getTaskStatus()  {
        if(currentStatus == adsTask)    return true;
        if(adsTask == AdConstants.AdsStatus.SHOW)   return true;
        if(adsTask == AdConstants.AdsStatus.NORMAL) return true;
        if(adsTask == AdConstants.AdsStatus.INSTALL && currentStatus == AdConstants.AdsStatus.CLICK) {
            List<PackageInfo> packList = activity.getPackageManager().getInstalledPackages(0);
            int   countPack = packList.size();
            return countPack > installedApps ;
        }
        return false;
    }

    public void loadAds(AdConstants.AdsStatus tasks, CommanAdListener<AdConstants.AdsStatus> listener) {
        // Starts a non-cut attempt, so Unity failures end without a callback.
        isFromCut = false;
        loadAds(tasks, AdConstants.AdsNetwork.ADMOB, listener);
    }

    public void loadAds(Boolean isFromCut, AdConstants.AdsStatus tasks, CommanAdListener<AdConstants.AdsStatus> listener) {
        // The Boolean is unboxed, so a null argument throws NullPointerException here.
        this.isFromCut = isFromCut;
        loadAds(tasks, AdConstants.AdsNetwork.ADMOB, listener);
    }

    public void loadAds(AdConstants.AdsStatus tasks, AdConstants.AdsNetwork networkType, CommanAdListener<AdConstants.AdsStatus> listener) {
        this.listener = listener;
        this.adsTask = tasks;

        isAdmobAdLoad = false;
        isToponAds = false;
        // The baseline is taken before any ad shows, so any package installed afterwards counts
        // toward the task.
        if(adsTask == AdConstants.AdsStatus.INSTALL) {
            List<PackageInfo> packList = activity.getPackageManager().getInstalledPackages(0);
            installedApps = packList.size();
            // Tells the user to open the app once the ad's app is installed
            activity.startService(new Intent(activity, InstallAdReceiver.class));
        }
         // Only ADMOB starts a network. Any other type just stores the listener and the task.
         if (networkType == AdConstants.AdsNetwork.ADMOB) {
            if ("on".equals(getAdFlow(activity))) {
                showAdmobInterstitial();
            } else {
                loadFacebookInterstitialAd();
            }
        }
    }


}
