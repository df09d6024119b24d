/*
 * Suspending handler for one ReceiveRequest at a time.
 */
package messaging

/** Handles the messages of a channel, one at a time. */
interface MessageConsumer {
    suspend fun consume(message: ReceiveRequest)
}
