/*
 * Implements the ForegroundUpdater call by returning a ResultFuture at once and leaving the work
 * to a SwitchTask on the executor. That task is given this notifier, the future, and the request's
 * id, info and context.
 */
package runners

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import com.google.common.util.concurrent.ListenableFuture
import futures.ResultFuture
import jobs.SwitchTask
import java.util.UUID
import java.util.concurrent.Executor

/** Moves workers to the foreground on its executor. */
class DefaultForegroundNotifier(@JvmField val executor: Executor) : ForegroundUpdater {
    @Suppress("UNCHECKED_CAST")
    override fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: ForegroundInfo): ListenableFuture<Void> {
        val future = ResultFuture()
        executor.execute(SwitchTask(this, future, id, foregroundInfo, context, 1))
        return future as ListenableFuture<Void>
    }
}
