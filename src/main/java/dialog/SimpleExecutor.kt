/*
 * Runs each Runnable inside execute itself, so its exceptions reach the caller.
 */
package dialog

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
class SimpleExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
