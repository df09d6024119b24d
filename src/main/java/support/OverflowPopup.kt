package support

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import menu.PopupHelper

/** The popup of an action bar's overflow menu. */
class OverflowPopup(context: Context, menu: MenuBuilder, anchor: View?) : PopupHelper(context, menu, anchor)
