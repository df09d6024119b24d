/*
 * Completion lambda for the consumer's scope. The actor's wrapped slot must hold the
 * MessageChannel, or the cast fails when the scope ends.
 */
package messaging

import app.ui.WrapperSlots
import channel.MessageChannel

/**
 * Run when the consumer's scope ends: tells onComplete, closes the channel with the same cause and
 * hands every message left in it to onUndelivered.
 */
class CompletionListener(
    private val onComplete: CompletionHandler,
    private val kind: Int,
    private val actor: WrapperSlots,
    private val onUndelivered: UndeliveredHandler,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // onComplete runs before the channel closes, so it sees the channel still open.
        onComplete.onComplete(cause)
        val channel = actor.mWrappedToSupportMenu as MessageChannel
        // Closing first stops new sends, so the drain below reaches an end.
        channel.close(cause)
        while (true) {
            val message = channel.tryReceive() ?: break
            onUndelivered.onUndelivered(message, cause)
        }
    }
}
