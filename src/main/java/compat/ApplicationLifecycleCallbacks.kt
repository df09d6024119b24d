/*
 * Follows one activity through app-wide lifecycle events. It reacts only to destruction, clearing
 * its reference when that exact instance is destroyed. target is a free slot that other code sets
 * and reads.
 */
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows one activity while it is recreated: target holds the activity's token meanwhile, and
 * activity is dropped once that instance is destroyed.
 */
class ApplicationLifecycleCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var activity: Activity? = activity

    @JvmField
    var target: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so destroying any other activity, even one of the same class,
        // leaves the reference in place.
        if (activity === this.activity) this.activity = null
    }
}
