/*
 * Reading areConstraintsUnmet and setting the result under the worker's lock makes them one step
 * against other holders of that lock. setFuture makes the worker's future follow innerFuture's
 * outcome, while unmet constraints replace that outcome with Retry.
 */
package app.compat

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

/**
 * Run when the delegate worker's future is done: the constraint-tracking worker ends with that
 * outcome, or with a retry when its constraints became unmet meanwhile.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val worker: ConstraintTrackingWorker,
    @JvmField val innerFuture: ListenableFuture<*>,
) : Runnable {
    override fun run() {
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.Retry())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }
}
