/*
 * Holds the one service binding currently shared, swapped atomically.
 */
package app.tasks

import java.util.concurrent.atomic.AtomicReference

/** The service binding in use, shared by its users. */
object BindingRegistry {
    @JvmField
    val active = AtomicReference<UnbindRequest.BoundService?>()
}
