/*
 * Carries the peeking flag and lock mode that DrawerHost reads for each child, next to the
 * FrameLayout gravity that tells a left drawer from a right one.
 */
package drawer

import android.widget.FrameLayout

/**
 * Layout params of a drawer layout's child: gravity (inherited) marks a drawer (3 left, 5 right);
 * peeking while it peeks out. They are FrameLayout params, so the host keeps them as given.
 */
class DrawerParams(width: Int, height: Int, gravity: Int) : FrameLayout.LayoutParams(width, height, gravity) {
    @JvmField
    var peeking = false

    /** 0 unlocked; any other mode keeps the drawer where it is. */
    @JvmField
    var lockMode = 0
}
