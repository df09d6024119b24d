/*
 * AsyncTask base that asks runner to start the next queued task whether it finishes or is
 * cancelled.
 */
package app.task

import android.os.AsyncTask
import app.ui.WrapperSlots

/** A background task of a serial queue: when it ends, its runner starts the next one. */
@Suppress("DEPRECATION")
abstract class PendingTask : AsyncTask<Void, Void, Any?>() {
    @JvmField
    var runner: WrapperSlots? = null

    override fun onPostExecute(result: Any?) {
        runner?.runNextTask()
    }

    /**
     * Cancellation also advances the queue, so a cancelled task does not stall the ones after it.
     */
    override fun onCancelled(result: Any?) {
        runner?.runNextTask()
    }
}
