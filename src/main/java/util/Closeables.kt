/*
 * Close helper for the end of a try block: the resource's own close failure never hides an
 * exception that is already in flight.
 */
package util

import java.io.Closeable

object Closeables {
    /** Closes resource; when cause is set, a failure to close is added to it rather than thrown. */
    @JvmStatic
    fun closeFinally(resource: Closeable?, cause: Throwable?) {
        if (resource == null) return
        // With no cause, an exception from close propagates to the caller.
        if (cause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}
