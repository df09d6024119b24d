/*
 * Puts a Google Ad Manager banner into a caller-supplied LinearLayout when the stored
 * ad_flow_check value is "on", and otherwise hides the container. The flag is read and written
 * through SData by the static getAdFlow and setAdFlow. The container stays GONE until a banner
 * loads, and a failed load is retried once with a new view.
 */
package com.ci.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.unity3d.services.banners.BannerView;

import java.util.Objects;

public class BannerAdManager {
    private final Activity activity;
    private static final String TAG = "BannerAdHelper";
    private final LinearLayout mAdView;
    private AdManagerAdView adView;
    public static final String AD_FLOW_CHECK = "ad_flow_check";


    /**
     * The flag is checked only here, so setAdFlow affects banners created afterwards, not this
     * one; any value other than "on", including null, hides the container.
     */
    public BannerAdManager(Activity activity, LinearLayout mAdView) {
        this.activity = activity;
        this.mAdView = mAdView;
        sdata = new SData(activity);
        if ("on".equals(getAdFlow(activity))) {
            showAdmobBanner(activity);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    private final SData sdata;

    public static String getAdFlow(Context context) {
        SData sdata = new SData(context);
        return sdata.getString(AD_FLOW_CHECK);
    }

    public static void setAdFlow(Context context, String text) {
        SData sdata = new SData(context);
        sdata.setString(AD_FLOW_CHECK, text);
    }

    private BannerView bannerView;
    /**
     * Never reset, so an instance retries at most once over its whole life, not once per load.
     */
    private boolean retried;

    /**
     * Each call clears the container and inserts a new AdManagerAdView, so a retry replaces the
     * failed view rather than adding a second one; visibility is switched on only from onAdLoaded.
     */
    public void showAdmobBanner(Context context) {
        AdManagerAdView adView = new AdManagerAdView(context);
        mAdView.setVisibility(View.GONE);
        mAdView.removeAllViews();
        mAdView.setGravity(Gravity.CENTER);
        mAdView.addView(adView);
        // Size and unit id must both be set before loadAd; the unit id comes from the
        // AD_MANAGER_BANNER string resource.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getResources().getString(R.string.AD_MANAGER_BANNER));
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Objects.toString(loadAdError);
                mAdView.setVisibility(View.GONE);
                // A failed load hides the container and builds a fresh banner view with a new
                // request, once.
                if (!retried) {
                    retried = true;
                    showAdmobBanner(activity);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdImpression() {

            }
        });

        adView.loadAd(adRequest);
    }

}
