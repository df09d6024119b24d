/*
 * A single Runnable that calls one static step from the Facebook app-events SDK, the Android
 * datatransport scheduler or OneSignal, chosen by an integer code. This lets each call be posted
 * to an executor or handler without a class of its own. Codes 1 to 17 each make one call, 0 does
 * nothing, and any other value sets the OneSignal focus state to stopped and logs it. The code is
 * fixed at construction, and run does nothing besides the selected call.
 */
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

public final class SdkCallRunnable implements Runnable {

    /**
     * The mapping is by number only, so renumbering a case changes what every existing
     * construction site triggers. Example: new SdkCallRunnable(13) calls downloadModels, and 14
     * calls runModels.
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
                AnalyticsUserIDStore.initStore();
                return;
            case 2:
                AppEventQueue.runPeriodicFlush();
                return;
            case 3:
                AppEventQueue.persistToDisk();
                return;
            case 4:
                AppEventsLoggerImpl.Companion.runBackgroundStep();
                return;
            case 5:
                UserDataStore.initStore();
                return;
            case 6:
                MetadataIndexer.enable();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.onActivityResumed();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.onActivityStopped();
                return;
            case 9:
                InAppPurchaseAutoLogger.logPurchases();
                return;
            case 10:
                InAppPurchaseAutoLogger.logPurchaseHistory();
                return;
            case 11:
                ActivityLifecycleTracker.runBackgroundStep();
                return;
            case 12:
                ModelManager.enable();
                return;
            case 13:
                ModelManager.downloadModels();
                return;
            case 14:
                ModelManager.runModels();
                return;
            case 15:
                SuggestedEventsManager.enable();
                return;
            case 16:
                ANRDetector.checkForAnr();
                return;
            case 17:
                AlarmManagerSchedulerBroadcastReceiver.onUploadDone();
                return;
            default:
                // Reached by every code outside 0–17, negative values included. The flag is set
                // before the log line is written.
                OsFocusState.stopped = true;
                com.onesignal.OneSignal.log(LogLevel.DEBUG, "OSFocusHandler setting stop state: true", null);
                return;
        }
    }
}
