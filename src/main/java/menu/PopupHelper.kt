/*
 * Extends MenuPopupHelper with an anchor field that is applied just before showing, and a show
 * call that uses tryShow with or without offsets.
 */
package menu

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

/** Shows a menu in a popup anchored to a view. */
open class PopupHelper(context: Context, menu: MenuBuilder, anchor: View?) : MenuPopupHelper(context, menu) {
    @JvmField
    var anchor: View? = anchor

    /** Shows the popup at the anchor, moved by the offsets when useOffsets is set. */
    fun showPopup(xOffset: Int, yOffset: Int, useOffsets: Boolean, showTitle: Boolean) {
        // A null anchor keeps whatever anchor the helper already had.
        anchor?.let { setAnchorView(it) }
        if (useOffsets) tryShow(xOffset, yOffset) else tryShow()
    }
}
