package channel

/** A send to a closed channel; cause is what it was closed with, null for a normal close. */
class ClosedResult(@JvmField val cause: Throwable?)
