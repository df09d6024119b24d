/*
 * Transition helpers for fragment screens.
 */
package app.ui.transition

import android.graphics.Rect
import android.view.View

/** Transition helpers of the fragment screens. */
open class TransitionImpl {
    companion object {
        /** Sets epicenter to the view's bounds on screen; a null view leaves it unchanged. */
        @JvmStatic
        fun setEpicenter(epicenter: Rect, view: View?) {
            if (view == null) return
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // A view at (10, 20) on screen that is 100 wide and 50 high gives the rect (10, 20,
            // 110, 70).
            epicenter.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
