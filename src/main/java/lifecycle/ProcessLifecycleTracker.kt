/*
 * Owns a LifecycleRegistry for the whole process, plus counters and sent flags that decide when
 * pause and stop events are dispatched.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of the app as a whole: it counts the started and resumed activities, and its
 * registry is paused and stopped once none is left.
 */
class ProcessLifecycleTracker : LifecycleOwner {
    @JvmField
    var startedCount = 0

    @JvmField
    var resumedCount = 0

    /**
     * Both flags start true because nothing has started or resumed yet.
     */
    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    @JvmField
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}
