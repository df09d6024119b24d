// Stand-in for Unity Ads' public UnityAds API (unity-ads is not served here). Start-up succeeds; a
// load ends in onUnityAdsFailedToLoad with NO_FILL unless a test sets testFill; a shown ad reports
// start, click when a test sets testClick, and completion. Listeners are called on the main
// thread, after the call that asked has returned. No ad pays.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** Set only by a test's own call: loads fill instead of ending in "no fill". */
    public static boolean testFill;
    /** Set only by a test's own call: a shown ad reports a click before it completes. */
    public static boolean testClick;

    private static boolean initialized;
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        ClientProperties.setApplicationContext(context.getApplicationContext());
        post(() -> initialized = true);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            if (testFill) {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        post(() -> {
            if (!loadedPlacements.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, placementId + " is not loaded");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            if (testClick) {
                listener.onUnityAdsShowClick(placementId);
            }
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    /**
     * Unity Ads' enum has more values than these two, such as INTERNAL_ERROR and
     * INITIALIZE_FAILED.
     */
    public enum UnityAdsLoadError {
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    /**
     * COMPLETED is the only value here, so a shown ad is never reported as skipped; Unity Ads also
     * has SKIPPED.
     */
    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
