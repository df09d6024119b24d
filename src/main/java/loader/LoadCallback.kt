/*
 * An abstract outcome callback for a background load, with a static helper that delegates key
 * creation to DrawableFactory.keyOf.
 */
package loader

import coroutines.DrawableFactory
import model.RedeemHistoryFragment

/** Told how a background load ended: with what it loaded, or with the failure. */
abstract class LoadCallback {
    /**
     * A load may succeed with null.
     */
    abstract fun onLoaded(result: Any?)

    abstract fun onFailure(throwable: Throwable)

    companion object {
        /** The key that the work registry files a piece of work under. */
        @JvmStatic
        fun keyOf(spec: RedeemHistoryFragment): DrawableFactory.Key = DrawableFactory.keyOf(spec)
    }
}
