/*
 * Opens AbstractFuture's protected completion methods to the owner and records the final outcome
 * in value once the future is done. Callers can then read the outcome without calling get.
 */
package futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * A future that its owner completes: with a value, a failure, or another future's outcome. Once
 * done, value holds what it ended with: a Cancellation, the result, or the failure.
 */
class ResultFuture : AbstractFuture<Any?>() {
    /**
     * Volatile, so readers on other threads see what afterDone wrote.
     */
    @JvmField
    @Volatile
    var value: Any? = null

    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    public override fun setFuture(future: ListenableFuture<out Any?>): Boolean = super.setFuture(future)

    override fun afterDone() {
        value = if (isCancelled) {
            Cancellation(wasInterrupted())
        } else {
            try {
                // getDone does not block here, because afterDone runs only after completion.
                Futures.getDone(this)
            } catch (e: ExecutionException) {
                // A failure stores its cause, so value holds the Throwable itself rather than the
                // wrapping ExecutionException.
                e.cause
            }
        }
    }
}
