/*
 * moveToIndex smooth-scrolls until the left edge of the item at that index reaches the start of
 * the strip; a missing strip or an out-of-range index does nothing.
 */
package widgets

import android.content.Context
import android.widget.HorizontalScrollView

/** A horizontal strip of equally wide items that scrolls to an item by its index. */
class ScrollContainer(context: Context) : HorizontalScrollView(context) {
    fun moveToIndex(index: Int) {
        val strip = getChildAt(0) as? android.view.ViewGroup ?: return
        val item = strip.getChildAt(index) ?: return
        smoothScrollTo(item.left, 0)
    }
}
