package app.callback;

import app.support.LogLevel;
import app.support.OsFocusState;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Runs one fixed static call chosen by code. Codes 0 to 17 map one-to-one to the cases below, and
 * any other code changes the focus state instead.
 */
public final class SdkCallRunnable implements Runnable {

    /**
     * code is fixed at construction, so an instance makes the same call every time it runs.
     */
    public final int code;

    public SdkCallRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                // Nothing to do.
                return;
            case 1:
                AnalyticsUserIDStore.NW6kE();
                return;
            case 2:
                AppEventQueue.XB1d3();
                return;
            case 3:
                AppEventQueue.NW6kE();
                return;
            case 4:
                AppEventsLoggerImpl.Companion.XB1d3();
                return;
            case 5:
                UserDataStore.ysXfQ();
                return;
            case 6:
                MetadataIndexer.XB1d3();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.XB1d3();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.NW6kE();
                return;
            case 9:
                InAppPurchaseAutoLogger.XB1d3();
                return;
            case 10:
                InAppPurchaseAutoLogger.NW6kE();
                return;
            case 11:
                ActivityLifecycleTracker.ysXfQ();
                return;
            case 12:
                ModelManager.ysXfQ();
                return;
            case 13:
                ModelManager.XB1d3();
                return;
            case 14:
                ModelManager.NW6kE();
                return;
            case 15:
                SuggestedEventsManager.XB1d3();
                return;
            case 16:
                ANRDetector.XB1d3();
                return;
            case 17:
                AlarmManagerSchedulerBroadcastReceiver.XB1d3();
                return;
            // Any unlisted code, negative ones included, ends here. The stopped flag is set before
            // logging, so it holds even if the log call throws.
            default:
                OsFocusState.stopped = true;
                com.onesignal.UJFz.NW6kE(LogLevel.DEBUG, "OSFocusHandler setting stop state: true", null);
                return;
        }
    }
}
