/*
 * Settles a Completer from a PendingValue when run. The failure is checked first, so a failed job
 * settles the completer through setException and its result is never read. JobBase runs it only
 * once the job is done.
 */
package app.futurebridge

import app.job.PendingValue
import promise.Completer

/** Run when the pending value is done: hands its failure, or else its result, to the completer. */
class CompletionForwarder(
    @JvmField val kind: Int,
    @JvmField val completer: Completer,
    @JvmField val pending: PendingValue,
) : Runnable {
    override fun run() {
        val failure = pending.failure()
        if (failure != null) {
            completer.setException(failure)
        } else {
            completer.set(pending.result())
        }
    }
}
