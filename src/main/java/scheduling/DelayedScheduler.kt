/*
 * Stores the WorkDispatcher it is given; the companion's logIndex is a shared constant 0.
 */
package scheduling

import dispatch.WorkDispatcher

/** Hands delayed work to its scheduler once the delay has passed. */
class DelayedScheduler(@JvmField val scheduler: WorkDispatcher) {
    companion object {
        @JvmField
        val logIndex = 0
    }
}
