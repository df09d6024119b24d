package futures

/** What a cancelled ResultFuture holds; wasInterrupted tells whether the cancel interrupted the work. */
class Cancellation(@JvmField val wasInterrupted: Boolean)
