/*
 * Forwards relayed values to an Observer, which may be a lambda.
 */
package events

/** Passes each value it relays on to its observer. */
class EventRelay(@JvmField val observer: Observer) {
    fun interface Observer {
        fun onNext(value: Any?)
    }
}
