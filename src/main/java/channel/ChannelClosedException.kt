package channel

/** A send to a channel that was closed without a cause. */
class ChannelClosedException(message: String) : IllegalStateException(message)
