/*
 * isEnabled's setter stores the value and then calls enabledChangedCallback on every assignment,
 * even one that repeats the current value, so a listening dispatcher hears each change after it
 * takes effect. The registrations sit in a copy-on-write list, so they can be added or removed
 * while another thread walks it.
 */
package app.compat

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A back handler of a back dispatcher. Only an enabled callback handles back; each registration of
 * it with a dispatcher is a [Cancellable] that it keeps until that registration is cancelled.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    /** Called whenever [isEnabled] changes, so the dispatcher can follow. */
    var enabledChangedCallback: (() -> Unit)? = null

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    private val cancellables = CopyOnWriteArrayList<Cancellable>()

    fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }

    abstract fun handleOnBackPressed()

    /** A back gesture that had started on this callback was cancelled. */
    open fun handleOnBackCancelled() {
    }
}
