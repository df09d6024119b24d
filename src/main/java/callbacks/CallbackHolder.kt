/*
 * Callback is a fun interface, so a Kotlin lambda can be passed for it.
 */
package callbacks

/** Holds the listener to tell once a task is complete. */
class CallbackHolder(@JvmField val callback: Callback) {
    fun interface Callback {
        fun onComplete()
    }
}
