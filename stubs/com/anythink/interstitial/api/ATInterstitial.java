// Stand-in for TopOn's ATInterstitial (the TopOn SDK is not served here): a load ends in
// onInterstitialAdLoadFail with "no fill" unless a test sets ATSDK.testFill; a shown ad reports
// shown, clicked when ATSDK.testClick is set, and closed. The listener is called on the main
// thread, after the call that asked has returned.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    /**
     * The context and placementId are ignored, so every instance behaves the same whatever its
     * placement.
     */
    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            ready = ATSDK.testFill;
            if (ready) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(new AdError("no fill"));
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * The activity is ignored and nothing is drawn; a ready ad only triggers the listener calls.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo adInfo = new ATAdInfo();
        post(() -> {
            listener.onInterstitialAdShow(adInfo);
            if (ATSDK.testClick) {
                listener.onInterstitialAdClicked(adInfo);
            }
            listener.onInterstitialAdClose(adInfo);
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
