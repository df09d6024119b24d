// Stand-in for Google Ad Manager's AdManagerAdView (play-services-ads is not served here). With
// MobileAds.testFill set by a test, a load reports onAdLoaded. With no fill it never calls back:
// BannerAdManager answers each failure with a new banner and a new load at once, so a reported
// "no fill" would load again for ever.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

public class AdManagerAdView extends FrameLayout {
    private AdListener listener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (MobileAds.testFill) {
            MobileAds.post(() -> listener.onAdLoaded());
        }
    }
}
