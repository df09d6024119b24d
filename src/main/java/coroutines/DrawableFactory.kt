/*
 * Builds equality-based keys for work from its id.
 */
package coroutines

import model.RedeemHistoryFragment

/** Keys scheduled work by its id. */
object DrawableFactory {
    /**
     * A data class, so two keys with the same id are equal and hash alike.
     */
    data class Key(@JvmField val requestId: String)

    @JvmStatic
    fun keyOf(spec: RedeemHistoryFragment): Key = Key(spec.id)
}
