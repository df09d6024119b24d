/*
 * Keeps no state of its own, so every completion it is handed goes straight to AdsInit, on
 * whichever thread the SDK calls it.
 */
package adsinit;

import com.ci.ads.AdsInit;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hands the Mobile Ads start-up result to AdsInit.
 */
public final class OnInitComplete implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdsInit.onMobileAdsInitialized(status);
    }
}
