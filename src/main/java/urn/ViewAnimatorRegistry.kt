/*
 * Process-wide map that holds each view weakly, so its entry disappears once the view is
 * garbage-collected.
 */
package urn

import android.view.View
import java.util.WeakHashMap

/** The animations running per view. */
object ViewAnimatorRegistry {
    @JvmField
    val animatorMap = WeakHashMap<View, Runnable>()
}
