package drawer

import androidx.customview.widget.ViewDragHelper

/** Lets the drawer at gravity (3 left, 5 right) of layout peek out by the dragger's edge size. */
class PeekTask(@JvmField val dragger: ViewDragHelper, @JvmField val gravity: Int, @JvmField val layout: DrawerHost)
