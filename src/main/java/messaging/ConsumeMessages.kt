/*
 * The consumer loop reads the channel, the consumer and a shared message count from the actor's
 * slots. Each pass checks for cancellation, receives one message, consumes it and decrements the
 * count.
 */
package messaging

import app.ui.WrapperSlots
import channel.MessageChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

/** The consumer coroutine: handles messages until every message counted so far has been handled. */
class ConsumeMessages(private val actor: WrapperSlots, private val unused: Any?) {
    suspend fun invoke(scope: CoroutineScope) {
        val channel = actor.mWrappedToSupportMenu as MessageChannel
        val consumer = actor.mContext as MessageConsumer
        val remaining = actor.mAsSupportMenu as AtomicInteger
        // Stops when the count reaches zero. For example, with 2 counted it handles two messages
        // and returns; at least one message is always received.
        do {
            scope.ensureActive()
            consumer.consume(channel.receive())
        } while (remaining.decrementAndGet() != 0)
    }
}
