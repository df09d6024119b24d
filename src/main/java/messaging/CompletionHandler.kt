/*
 * Callback for the end of the consuming scope, usable as a lambda.
 */
package messaging

/** Told when the scope that consumes messages ends; cause is null for a normal end. */
fun interface CompletionHandler {
    fun onComplete(cause: Throwable?)
}
