/*
 * Runnable wrapper that pairs a task with an Executor; run delegates straight to the task.
 */
package util

import java.util.concurrent.Executor

/** A task that runs on its own scheduler. */
class ScheduledEntry(@JvmField val scheduler: Executor, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
