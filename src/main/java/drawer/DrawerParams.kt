package drawer

import android.view.ViewGroup

/** Layout params of a drawer layout's child: gravity marks a drawer (3 left, 5 right); peeking while it peeks out. */
class DrawerParams(width: Int, height: Int, @JvmField val gravity: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    var peeking = false

    /** 0 unlocked; any other mode keeps the drawer where it is. */
    @JvmField
    var lockMode = 0
}
