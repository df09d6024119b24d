/*
 * Record for one piece of work. spec and worker are fixed at creation along with a new result
 * future; result and finished are written later. finish only raises the flag and never touches
 * result or the future.
 */
package workers

import androidx.work.ListenableWorker
import futures.ResultFuture
import model.RedeemHistoryFragment

/** One running piece of work: its spec, its worker, the future of its result and the result it ended with. */
class RequestEntry(@JvmField val spec: RedeemHistoryFragment, @JvmField val worker: ListenableWorker) {
    @JvmField
    val resultFuture = ResultFuture()

    @JvmField
    var result: ListenableWorker.Result? = null

    @JvmField
    var finished = false

    fun finish() {
        finished = true
    }

    companion object {
        @JvmField
        val tagIndex = 0
    }
}
