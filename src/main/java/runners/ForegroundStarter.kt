/*
 * Each instance makes its own ResultFuture when constructed; the constructor only stores the
 * context, spec, worker and updater for the step that uses them.
 */
package runners

import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import futures.ResultFuture
import model.RedeemHistoryFragment

/** Starts an important worker in the foreground before it runs; future ends when that is done. */
class ForegroundStarter(
    @JvmField val context: Context,
    @JvmField val spec: RedeemHistoryFragment,
    @JvmField val worker: ListenableWorker,
    @JvmField val updater: ForegroundUpdater,
) {
    @JvmField
    val future = ResultFuture()

    companion object {
        @JvmField
        val logIndex = 0
    }
}
