/*
 * Each holder creates its own new SettableFuture, exposed directly as delegate.
 */
package promise

import com.google.common.util.concurrent.SettableFuture

/** The future that a Completer completes. */
class DailyBoxHolder {
    @JvmField
    val delegate: SettableFuture<Any?> = SettableFuture.create()
}
