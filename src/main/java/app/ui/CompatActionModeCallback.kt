/*
 * Lists what a support action mode calls on its owner: at creation, before each menu refresh, on
 * an item click, and when the mode ends.
 */
package app.ui

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** The callbacks of a support action mode. */
interface CompatActionModeCallback {
    fun createActionMode(mode: CompatActionMode, menu: MenuBuilder): Boolean

    fun prepareActionMode(mode: CompatActionMode, menu: MenuBuilder): Boolean

    fun clickActionItem(mode: CompatActionMode, item: MenuItem): Boolean

    fun destroyActionMode(mode: CompatActionMode)
}
