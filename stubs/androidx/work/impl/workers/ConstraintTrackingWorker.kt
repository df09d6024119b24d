// Stand-in for WorkManager's ConstraintTrackingWorker as WorkManager 2.9 has it: app/compat/
// CallbackRunnable (kinds 9 and 10) and TaskRunnable run its steps on members that the served
// work-runtime 2.7.1 keeps private (the result future, the delegate, its parameters, its lock and
// the constraints-unmet flag). It replaces the 2.7.1 class of that name, which WorkManager itself
// creates only on API 23-25.
package androidx.work.impl.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import futures.ResultFuture
import listening.ConstraintListener
import model.RedeemHistoryFragment

/** Runs the worker named in its input once the work's constraints are met. */
class ConstraintTrackingWorker(context: Context, @JvmField val workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters), ConstraintListener.Listener {

    /**
     * startWork hands out this future without starting any tracking, unlike WorkManager 2.9, whose
     * startWork first queues the tracking on its background executor.
     */
    @JvmField
    val future = ResultFuture()

    @JvmField
    var delegate: ListenableWorker? = null

    /** Guards the switch between the delegate's outcome and a retry. */
    @JvmField
    val lock = Any()

    /** Whether the constraints became unmet while the delegate ran. */
    @JvmField
    @Volatile
    var areConstraintsUnmet = false

    /** The tracking itself runs as app/compat/CallbackRunnable kind 9 on this worker. */
    @Suppress("UNCHECKED_CAST")
    override fun startWork(): ListenableFuture<Result> = future as ListenableFuture<Result>

    override fun onConstraintsStateChanged(spec: RedeemHistoryFragment, met: Boolean) {
        if (!met) {
            synchronized(lock) { areConstraintsUnmet = true }
        }
    }

    override fun onStopped() {
        delegate?.takeIf { !it.isStopped }?.stop()
    }
}
