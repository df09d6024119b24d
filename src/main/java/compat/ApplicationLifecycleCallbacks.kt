package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows one activity through its recreation: target is set to the activity's token, and the
 * first stop of that activity after this is recorded, so the old instance is not stopped twice.
 */
class ApplicationLifecycleCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var activity: Activity? = activity

    @JvmField
    var target: Any? = null

    @JvmField
    var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity === this.activity && target != null) stopQueued = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) this.activity = null
    }
}
