/*
 * Forwards Android activity lifecycle callbacks to a logging function supplied at construction,
 * sending one named event per transition with the activity's class name under screen_class. Once
 * registered on the Application, it reports every activity from creation to destruction.
 */
package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker2(
    logEvent: LogEventCallback,
) : Application.ActivityLifecycleCallbacks {

    @JvmField
    val logEvent: (String, Bundle) -> Unit = logEvent

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each callback builds a new Bundle, so a receiver that keeps or changes one affects no
        // other event. localClassName gives the class name relative to the app package.
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_created", params)
    }

    override fun onActivityStarted(activity: Activity) {
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_started", params)
    }

    override fun onActivityResumed(activity: Activity) {
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_resumed", params)
    }

    override fun onActivityPaused(activity: Activity) {
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_paused", params)
    }

    override fun onActivityStopped(activity: Activity) {
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_stopped", params)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Called but not used for analytics
    }

    override fun onActivityDestroyed(activity: Activity) {
        val params = Bundle().apply {
            putString("screen_class", activity.localClassName)
        }
        logEvent("activity_destroyed", params)
    }
}
