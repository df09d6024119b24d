/*
 * Holds the state of one survey session on an activity: constructor configuration, the current
 * device profile, the overlay view, the polling timer, counters, and five ResponseHandlers that
 * share this object. resetOverlay removes any existing overlay view and creates a fresh
 * DeviceProfile. It then shows a new overlay through showSurvey and starts the device info step,
 * either with a DeviceInfoTask or, offline, by handing a fixed key straight to the session
 * handler. The activity is held in a static weak reference, so the host constructed most recently
 * decides which activity every instance sees.
 */
package pollfish;

import survey.SurveyPanelView;

import ui.ViewFinder;

import cache.tasks.DeviceInfoTask;

import overlay.DeviceProfile;
import overlay.KeyFlagPair;

import host.ActivityRef;

import indicator.IndicatorPosition;

import host.AppHelper;

import settings.HostConfig;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

public final class SurveyHost {
    /**
     * Static, so each new SurveyHost replaces it for all instances. The weak reference does not
     * keep the activity from being collected.
     */
    public static WeakReference activityRef = null;
    /**
     * Static flag that showSurvey applies to the overlay view AppHelper returns. The showSurvey
     * parameter is forwarded to ViewFinder separately.
     */
    public static boolean shouldHide;
    public final String apiKey;
    public final ViewGroup parentView;
    public final int appId;
    public final int connectTimeout;
    public final int indicatorPadding;
    public final String sdkVersion;
    public final boolean offline;
    public final boolean shouldRetry;
    public final boolean showErrors;
    public final boolean showLogo;
    public final boolean testMode;
    /**
     * Polling timer managed by ResponseHandler.pollSurvey, which cancels it and then either
     * replaces it or clears it.
     */
    public Timer timer;
    public HostConfig config = null;
    public DeviceProfile requestParams = null;
    public SurveyPanelView overlayView = null;
    public IndicatorPosition indicatorPosition = null;
    public int retryCount = 0;
    public ActivityRef dataListener = null;
    public String baseUrl = null;
    public boolean surveyReady;
    /**
     * Decremented by runTask on handlers with a nonzero index, never below zero.
     */
    public int activeCount;
    public boolean loadRequested;
    /**
     * Filled by storeAsset with dot-prefixed asset keys mapped to their values.
     */
    public final HashMap resourceCache;
    /**
     * Each handler's index selects its runTask branch. Only registerHandler, with index 0,
     * registers; the other handlers decrement activeCount.
     */
    public final ResponseHandler surveyHandler = new ResponseHandler(this, 1);
    public final ResponseHandler registerHandler = new ResponseHandler(this, 0);
    public final ResponseHandler sessionHandler = new ResponseHandler(this, 2);
    public final ResponseHandler responseHandler = new ResponseHandler(this, 3);
    public final ResponseHandler queueHandler = new ResponseHandler(this, 4);

    public SurveyHost(Activity activity, String apiKey, boolean shouldRetry, IndicatorPosition indicatorPosition, int indicatorPadding, boolean showLogo, HostConfig config, int appId, String sdkVersion, int connectTimeout, boolean testMode) {
        dataListener = null;
        this.testMode = testMode;
        activeCount = 0;
        activityRef = new WeakReference(activity);
        this.apiKey = apiKey;
        this.shouldRetry = shouldRetry;
        this.indicatorPosition = indicatorPosition;
        this.indicatorPadding = indicatorPadding;
        this.showLogo = showLogo;
        surveyReady = false;
        loadRequested = false;
        this.config = config;
        resourceCache = new HashMap();
        // Uses the server configured on SurveyPanelView when there is one, otherwise the default
        // host.
        baseUrl = SurveyPanelView.getServerToConnect() != null ? SurveyPanelView.getServerToConnect() : "https://wss.pollfish.com";
        this.appId = appId;
        this.connectTimeout = connectTimeout;
        this.sdkVersion = sdkVersion;
        offline = false;
        showErrors = false;
        parentView = null;
    }

    public static Activity getActivity() {
        Reference ref = activityRef;
        // Returns null if no reference has been set or the activity has been collected.
        return ref != null ? (Activity) ref.get() : null;
    }

    public final void showSurvey(boolean shouldHide) {
        try {
            // If createOverlay throws, overlayView keeps its previous value because the exception
            // is swallowed before the assignment.
            SurveyPanelView view = ViewFinder.createOverlay(getActivity(), requestParams, shouldHide, responseHandler, surveyHandler, dataListener, baseUrl, appId, sdkVersion, parentView, connectTimeout, offline, showErrors, testMode);
            overlayView = view;
            if (view != null) {
                AppHelper.overlayRef = new WeakReference<>(view);
                // The static shouldHide flag, not the parameter, decides what is applied to the
                // view AppHelper returns for the reference just stored.
                if (AppHelper.getView() != null && SurveyHost.shouldHide) {
                    AppHelper.getView().setShouldHide(true);
                } else if (AppHelper.getView() != null && !SurveyHost.shouldHide) {
                    AppHelper.getView().setShouldHide(false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The order matters. The old overlay is removed first, then requestParams is replaced before
     * showSurvey reads it, and only after that does the device info step start.
     */
    public final void resetOverlay() {
        SurveyPanelView root = null;
        RelativeLayout relativeLayout = null;
        // With a parent view, the overlay is searched for in the window's decor view and removed
        // through ViewFinder. A removal failure returns before a new profile is built.
        if (parentView != null) {
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    root = ViewFinder.findPollfishView((ViewGroup) activity.getWindow().getDecorView());
                    relativeLayout = root;
                }
                overlayView = root;
            } catch (Exception ignored) {
            }

            if (overlayView != null) {
                try {
                    ViewFinder.removeOverlay(overlayView);
                } catch (Exception e) {
                    return;
                }
            }
        } else {
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    try {
                        // Without a parent view, the old overlay is found by its tag and detached
                        // from its parent. A view that has no parent is left where it is.
                        relativeLayout = (RelativeLayout) decorView.findViewWithTag("pollfish_prior_overlay");
                    } catch (Exception ignored) {
                    }

                    if (relativeLayout != null) {
                        ViewGroup parent = (ViewGroup) relativeLayout.getParent();
                        if (parent != null) {
                            parent.removeView(relativeLayout);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while detaching aborts the reset, leaving the profile and overlay
                // untouched.
                return;
            }
        }

        requestParams = new DeviceProfile(getActivity(), apiKey, shouldRetry, indicatorPosition, indicatorPadding, showLogo, testMode);
        try {
            showSurvey(shouldHide);
        } catch (Exception ignored) {
        }

        if (!offline) {
            new DeviceInfoTask(getActivity(), sessionHandler, shouldRetry).execute();
        } else {
            // Offline, the session handler receives this fixed key with flag false instead of
            // waiting for a device info task.
            sessionHandler.handleSurveyRequest(new KeyFlagPair("9369716a-f384-407b-407b-b41f-f4a985721179", false));
        }
    }
}
