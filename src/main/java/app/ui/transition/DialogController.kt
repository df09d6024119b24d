/*
 * Holds a view and its end visibility, with a flag that marks the change as cancelled.
 */
package app.ui.transition

import android.view.View

/**
 * One pending change of a fragment view: the view and the visibility it ends with. A cancelled
 * change is dropped, so the view keeps its current state.
 */
open class DialogController(@JvmField val view: View?, @JvmField val finalVisibility: Int) {
    @JvmField
    var isCancelled = false

    /**
     * This only sets the flag, so whoever applies the change must check isCancelled.
     */
    fun onCancelled() {
        isCancelled = true
    }
}
