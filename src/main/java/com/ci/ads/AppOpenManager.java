/*
 * Keeps at most one app-open ad in static state and shows it whenever the process comes to the
 * foreground. Constructing the manager registers it for activity callbacks, which record the last
 * started activity, and for the process lifecycle, whose ON_START calls showAdIfAvailable. fetchAd
 * loads an ad into the shared static field. Showing clears that field and immediately fetches a
 * replacement, while isAdLoading and isShowingAd stop overlapping loads and overlapping shows.
 */
package com.ci.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * All state is static, so it is shared across instances; a second instance would overwrite
     * myApplication and register a second set of callbacks.
     */
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static AppOpenAd appOpenAd = null;
    private static boolean isShowingAd = false;
    private static boolean isAdLoading = false;
    private static Application myApplication;
    private static Activity currentActivity;


    /**
     * Must run before fetchAd, which reads myApplication. It registers for activity callbacks to
     * track the current activity, and for the process lifecycle's ON_START.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a request is pending or an ad is cached, so at most one load is
     * outstanding; both load callbacks clear isAdLoading, so a failure lets the next call retry.
     */
    public static void fetchAd() {
        if (isAdLoading || isAdAvailable()) {
            return;
        }
        isAdLoading = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isAdLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isAdLoading = false;
            }
        };
        Context con = myApplication;
        AdRequest request = getAdRequest();
        // Loads a portrait app-open ad for the unit id in the AD_MANAGER_APP_OPEN string resource;
        // the result arrives only through loadCallback.
        AppOpenAd.load(
                con, myApplication.getResources().getString(R.string.AD_MANAGER_APP_OPEN), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static void showAdIfAvailable(
            @NonNull final Activity activity) {
        // When no ad is cached, this only starts a fetch and returns, so the ad appears on a later
        // ON_START, not this one.
        if (isShowingAd || !isAdAvailable()) {
            fetchAd();
            return;
        }
        // Set before show so that another ON_START during display takes the early-return branch,
        // and that fetchAd also returns because the ad is still cached.
        isShowingAd = true;
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dropping the reference keeps the same ad from being shown twice and lets
                        // fetchAd start a fresh load.
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        isShowingAd = false;
                        // Reuses the dismissal path, so a failed show discards the ad and begins a
                        // new load.
                        onAdDismissedFullScreenContent();
                        Objects.toString(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // a background activity keeps the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Runs on each process lifecycle ON_START with the last started activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable(currentActivity);
    }
}
