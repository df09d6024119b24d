/*
 * Finds drawer children by the gravity in their DrawerParams and slides a drawer off-screen,
 * clearing its peeking flag.
 */
package drawer

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A layout whose children with DrawerParams of gravity 3 or 5 are drawers at its left or right edge. */
class DrawerHost(context: Context) : FrameLayout(context) {
    /** Set once the children's touches were cancelled for a peek. */
    @JvmField
    var mChildrenCanceledTouch = false

    fun findDrawerWithGravity(gravity: Int): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children without DrawerParams are skipped, and the first match in child order wins.
            if ((child.layoutParams as? DrawerParams)?.gravity == gravity) return child
        }
        return null
    }

    /**
     * Children without DrawerParams count as unlocked (0).
     */
    fun getDrawerLockMode(drawer: View): Int = (drawer.layoutParams as? DrawerParams)?.lockMode ?: 0

    /** Moves the drawer off its edge. */
    fun closeDrawer(drawer: View, animate: Boolean) {
        // Throws ClassCastException if the view's params are not DrawerParams.
        val params = drawer.layoutParams as DrawerParams
        // A left drawer (gravity 3) moves to minus its own width, for example x = -300 for a
        // 300-wide drawer; any other gravity moves to the host's width, just past its right edge.
        val left = if (params.gravity == 3) -drawer.width else width
        params.peeking = false
        // An animated move goes through the view's property animator; otherwise x is set at once.
        if (animate) drawer.animate().x(left.toFloat()) else drawer.x = left.toFloat()
    }
}
