/*
 * poll removes from the head, so tasks start in the order they were added; an empty queue starts
 * nothing.
 */
package runners

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs queued tasks one after another, in order, on the given executor: each queued task runs
 * the next one when it ends (media/browser/BrowserRunnable type 14).
 */
class FontResultCallback(private val executor: Executor) {
    @JvmField
    val lock = Any()

    @JvmField
    val tasks = ArrayDeque<Runnable>()

    /** Starts the next queued task, if any; call with lock held. */
    fun scheduleNext() {
        tasks.poll()?.let { executor.execute(it) }
    }
}
