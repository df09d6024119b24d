// Stand-in for Meta Audience Network's InterstitialAd (audience-network-sdk is not served here): a
// load ends in onError with "no fill" unless a test sets AudienceNetworkAds.testFill; a shown ad
// reports displayed, clicked when AudienceNetworkAds.testClick is set, and dismissed. The
// listener is called on the main thread, after the call that asked has returned.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and placementId are ignored, so every instance behaves the same whatever its
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = ((LoadConfig) config).listener;
        post(() -> {
            loaded = AudienceNetworkAds.testFill;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Nothing is drawn: a loaded ad only triggers the listener calls, and it is no longer loaded
     * afterwards.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            if (AudienceNetworkAds.testClick) {
                listener.onAdClicked(this);
            }
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    public interface InterstitialLoadAdConfig {
    }

    private static final class LoadConfig implements InterstitialAdLoadConfigBuilder, InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
