/*
 * The MenuBuilder is made once per host, so every panelMenu call returns the same menu with its
 * items.
 */
package toolbar

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import android.content.Context

/** A toolbar's options menu and the window callback that fills it. */
class ToolbarMenuHost(context: Context, @JvmField val windowCallback: Window.Callback) {
    private val menu = MenuBuilder(context)

    fun panelMenu(): Menu = menu
}
