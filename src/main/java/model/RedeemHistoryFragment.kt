package model

/**
 * One piece of scheduled work: its id, the worker class that does it and the constraints it waits
 * for (names looked up in the constraint trackers).
 */
class RedeemHistoryFragment(
    @JvmField val id: String,
    @JvmField val workerName: String,
    @JvmField val constraints: List<String> = emptyList(),
) {
    /** Whether the work waits for any constraint. */
    fun isEnabled(): Boolean = constraints.isNotEmpty()
}
