// Stand-in for Google Ad Manager's AdManagerInterstitialAd (play-services-ads is not served here):
// a load ends in "no fill" unless a test sets MobileAds.testFill; a shown ad reports shown,
// clicked when MobileAds.testClick is set, and closed.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;

    private AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        // Ignores the unit ID and request, which the SDK sends to its ad server;
        // MobileAds.testFill alone decides.
        MobileAds.answerLoad(loadCallback, new AdManagerInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(callback);
    }
}
