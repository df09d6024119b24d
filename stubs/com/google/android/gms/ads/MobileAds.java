// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here). It also holds
// the test switches of every Google ad stand-in (AppOpenAd, AdManagerInterstitialAd,
// AdManagerAdView): a load ends in "no fill" unless a test sets testFill, a shown ad reports a
// click only when a test sets testClick, and fails to show only when a test sets testShowFail.
// No ad pays.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test's own call: loads fill instead of ending in "no fill". */
    public static boolean testFill;
    /** Set only by a test's own call: a shown ad reports a click before it closes. */
    public static boolean testClick;
    /** Set only by a test's own call: a shown full-screen ad fails to show instead. */
    public static boolean testShowFail;
    /** Set once the SDK has started and reported so; a test may clear it to watch a start. */
    public static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> {
            initialized = true;
            listener.onInitializationComplete(new InitializationStatus() {
            });
        });
    }

    /** The SDK answers on the main thread, after the call that asked has returned. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load: the ad when a test set a fill, else the SDK's "no fill" (code 3). */
    public static <AdT> void answerLoad(AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (testFill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** A shown full-screen ad reports shown, clicked when a test says so, and closed (or that it failed to show). */
    public static void showFullScreen(FullScreenContentCallback callback) {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (testShowFail) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad failed to show."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (testClick) {
                callback.onAdClicked();
            }
            // Dismissed at once, in the same post and with no user action; the SDK reports this
            // only when the user closes the ad.
            callback.onAdDismissedFullScreenContent();
        });
    }
}
