/*
 * trySend never suspends and turns the library's result into one of three plain values, while
 * receive suspends until a message comes and throws once the channel is closed and empty.
 */
package channel

import kotlinx.coroutines.channels.Channel
import messaging.ReceiveRequest

/** A queue of messages between senders and one consumer coroutine. */
class MessageChannel(capacity: Int) {
    private val channel = Channel<ReceiveRequest>(if (capacity == Int.MAX_VALUE) Channel.UNLIMITED else capacity)

    /** Unit once queued; a ClosedResult once the channel is closed; FailedResult when it is full. */
    fun trySend(message: ReceiveRequest): Any {
        val result = channel.trySend(message)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult
        }
    }

    suspend fun receive(): ReceiveRequest = channel.receive()

    /**
     * Null when nothing is waiting, and also once the channel is closed.
     */
    fun tryReceive(): ReceiveRequest? = channel.tryReceive().getOrNull()

    fun close(cause: Throwable?) {
        channel.close(cause)
    }
}
