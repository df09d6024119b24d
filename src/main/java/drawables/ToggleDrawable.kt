/*
 * Switches a StateListDrawable between the checked state set and the empty set, so the drawable
 * for the matching state is shown.
 */
package drawables

import android.graphics.drawable.StateListDrawable

/** A drawable that shows its checked or unchecked state. */
class ToggleDrawable : StateListDrawable() {
    fun applyState(checked: Boolean) {
        state = if (checked) intArrayOf(android.R.attr.state_checked) else intArrayOf()
    }
}
