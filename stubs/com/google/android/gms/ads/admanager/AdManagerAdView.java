// Stand-in for Google Ad Manager's AdManagerAdView (play-services-ads is not served here). With
// MobileAds.testFill set by a test, a load reports onAdLoaded, else the SDK's "no fill" (code 3).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AdManagerAdView extends FrameLayout {
    private AdListener listener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, so loads run without a size or unit ID; the SDK requires both before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        boolean fill = MobileAds.testFill;
        MobileAds.post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
