/*
 * Receives each leftover message with the cause that ended consumption.
 */
package messaging

/** Told of each message still queued when consuming ended. */
fun interface UndeliveredHandler {
    fun onUndelivered(message: ReceiveRequest, cause: Throwable?)
}
