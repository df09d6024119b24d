/*
 * Counts activity start and resume events and, after each handled lifecycle change, asks AyetSdk
 * to update its session and mark the app as foreground when startedCount is positive.
 * onActivityResumed and onActivityPaused adjust the counters and the remembered class name, then
 * every handled callback goes through syncForegroundState.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ayetstudios.publishersdk.AyetSdk;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    public int startedCount = 0;
    public int resumedCount = 0;
    public String pendingResumedActivityLocalClassName = null;

    public void syncForegroundState() {
        // When both counters are zero, startedCount is raised to 1, so the SDK call is skipped
        // only when startedCount is 0 while resumedCount is not.
        if (resumedCount == 0 && startedCount == 0) {
            startedCount++;
        }
        boolean hasStarted = startedCount > 0;
        if (hasStarted) {
            AyetSdk.updateSession(AyetSdk.sdkState, null);
            AyetSdk.onAppForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        syncForegroundState();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Trace for one activity: onActivityStarted leaves startedCount at 1, this resume makes
        // resumedCount 1, so its class name is kept; pausing that same activity later drops both
        // counters to 0 before syncForegroundState raises startedCount to 1 again.
        if (++resumedCount == 1 && startedCount == 1) {
            pendingResumedActivityLocalClassName = activity.getLocalClassName();
        } else {
            startedCount++;
        }

        syncForegroundState();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        // A pause from a different activity than the one recorded on resume adds 1 first, so the
        // decrement below cancels it and startedCount stays unchanged.
        if (pendingResumedActivityLocalClassName != null && !pendingResumedActivityLocalClassName.equalsIgnoreCase(activity.getLocalClassName())) {
            startedCount++;
        }
        if (startedCount > 0) {
            startedCount--;
        }
        pendingResumedActivityLocalClassName = null;

        syncForegroundState();
    }


    @Override
    public void onActivityStopped(Activity activity) {
        syncForegroundState();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
