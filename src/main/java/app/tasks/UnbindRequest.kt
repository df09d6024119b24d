/*
 * Carries a bound service together with a state snapshot taken when the unbind was requested.
 */
package app.tasks

import android.content.Context
import android.content.ServiceConnection
import java.util.concurrent.atomic.AtomicLong

/** A request to unbind manager's service, valid only while manager's state still equals token. */
class UnbindRequest(@JvmField val manager: BoundService, @JvmField val token: Long) {

    /** A bound service connection; state counts the binds, and is negative once unbound. */
    class BoundService(@JvmField val context: Context, @JvmField val connection: ServiceConnection) {
        /**
         * Atomic, so binds and unbinds on different threads can update the counter without a lock.
         */
        @JvmField
        val state = AtomicLong(0)
    }
}
