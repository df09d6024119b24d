/*
 * Reads the current activity, its application context and the survey panel view from static weak
 * references. Each getter returns null when its reference was never set or has been cleared.
 */
package host;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import survey.SurveyPanelView;

/**
 * Static holder of the survey SDK's current activity and overlay view, both held weakly so that
 * neither outlives its screen.
 */
public final class AppHelper {
    public static WeakReference activityRef;
    public static WeakReference overlayRef;
    public static Object cachedPayload;

    private AppHelper() {
    }

    public static Activity getActivity() {
        return activityRef != null ? (Activity) activityRef.get() : null;
    }

    public static Context getContext() {
        Activity activity = getActivity();
        // The application context outlives the activity, but it can be reached here only while the
        // activity is still referenced.
        return activity != null ? activity.getApplicationContext() : null;
    }

    public static SurveyPanelView getView() {
        return overlayRef != null ? (SurveyPanelView) overlayRef.get() : null;
    }
}
