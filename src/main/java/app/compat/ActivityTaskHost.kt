/*
 * runTask runs the held task at once, on the calling thread.
 */
package app.compat

/** Holds a task that a screen runs on request. */
class ActivityTaskHost(@JvmField val task: Runnable) {
    companion object {
        @JvmStatic
        fun runTask(host: ActivityTaskHost) {
            host.task.run()
        }
    }
}
