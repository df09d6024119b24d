/*
 * Forwards a font load's result or error, then shuts down the executor that ran it.
 */
package app.task

import loader.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

/** Passes a font load's outcome on to the callback, then shuts the load's executor down. */
class FontResultCallback(private val callback: LoadCallback, private val executor: ThreadPoolExecutor?) {
    fun onLoaded(result: Any?) {
        // The finally shuts the executor down even if the callback throws; shutdown lets queued
        // tasks finish but accepts no new ones.
        try {
            callback.onLoaded(result)
        } finally {
            executor?.shutdown()
        }
    }

    fun onFailure(throwable: Throwable) {
        try {
            callback.onFailure(throwable)
        } finally {
            executor?.shutdown()
        }
    }
}
