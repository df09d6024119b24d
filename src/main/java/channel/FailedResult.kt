package channel

/** A send that found the channel full. */
object FailedResult
