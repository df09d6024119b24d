/*
 * Handles TopOn interstitial events for a FullScreenAdmanager. The first successful load posts a
 * DispatchRunnable built from this listener, the ad and 0 to the main thread. A load failure or
 * video error passes the flow to the Unity stage, and closing the ad dismisses the loader and
 * completes the flow. The owner's isToponAds flag is shared by the load, load-failure and
 * video-error events, so only the first of them acts. showWhenReady gives static access to
 * showIfReady.
 */
package com.ci.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

class TopOnInterstitialListener implements ATInterstitialExListener {
    final FullScreenAdmanager owner;
    /**
     * The ad this listener was attached to, handed to the posted DispatchRunnable.
     */
    final ATInterstitial interstitial;

    public TopOnInterstitialListener(FullScreenAdmanager admanager, ATInterstitial interstitial) {
        owner = admanager;
        this.interstitial=interstitial;
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (!owner.isToponAds) {
            owner.isToponAds = true;
            Handler handler = new Handler(Looper.getMainLooper());
            DispatchRunnable runnable = new DispatchRunnable(this, interstitial, 0);
            handler.post(runnable);
        }
    }

    /**
     * The loader is dismissed before the readiness check, whether or not the ad is then shown.
     */
    private void showIfReady(ATInterstitial interstitial) {
        owner.loader.dismiss();
        if (interstitial.isAdReady()) {
            interstitial.show(owner.activity);
        }
    }

    public static void showWhenReady(TopOnInterstitialListener listener, ATInterstitial interstitialAd) {
        listener.showIfReady(interstitialAd);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        if (!owner.isToponAds) {
            owner.isToponAds = true;
            owner.showUnityInterstitialAd();
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        entity.toString();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        entity.toString();

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        entity.toString();
        owner.loader.dismiss();
        owner.completeAdProcess();

    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        entity.toString();
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        entity.toString();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // A video error after a load has already set isToponAds is ignored here, since the guard
        // is spent.
        adError.getFullErrorInfo();
        if (!owner.isToponAds) {
            owner.isToponAds = true;
            owner.showUnityInterstitialAd();
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
        entity.toString();
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {


    }
}
