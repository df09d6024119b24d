/*
 * CompletionForwarder reads failure() first and falls back to result() only when it is null.
 */
package app.job

/** A value that becomes available later, or the failure that ended the work instead. */
interface PendingValue {
    fun result(): Any?

    fun failure(): Throwable?
}
