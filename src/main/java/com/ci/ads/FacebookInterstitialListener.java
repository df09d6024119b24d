/*
 * Receives Audience Network interstitial events for a FullScreenAdmanager. A loaded ad is shown at
 * once after the loader is dismissed, and a dismissal ends the flow through completeAdProcess. An
 * error posts an ObjectDispatchRunnable built from this listener to the main thread.
 * loadTopOnFallback hands a listener's owner over to loadTopOnFullscreenAds.
 */
package com.ci.ads;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FullScreenAdmanager owner;

    public FacebookInterstitialListener(FullScreenAdmanager admanager) {
        owner = admanager;
    }

    private void fallBackToTopOn() {
        owner.loadTopOnFullscreenAds();
    }

    public static void loadTopOnFallback(FacebookInterstitialListener listener) {
        listener.fallBackToTopOn();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.loader.dismiss();
        owner.completeAdProcess();

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Handler handler = new Handler(Looper.getMainLooper());
        ObjectDispatchRunnable runnable = new ObjectDispatchRunnable(this,0);
        handler.post(runnable);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reads the owner's interstitialAd field, which loadFacebookInterstitialAd assigns before
        // loading.
        if (owner.interstitialAd.isAdLoaded()) {
            owner.loader.dismiss();
            owner.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
