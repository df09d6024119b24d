/*
 * Maps Android View visibility ints to the Visibility enum, with an effective form that treats a
 * visible view at zero alpha as INVISIBLE.
 */
package app.ui.transition

import android.view.View

import app.text.Copy

object VisibilityUtils {

    /**
     * Only VISIBLE, INVISIBLE and GONE are accepted. Any other int, say 5, throws
     * IllegalArgumentException with the value appended to the message.
     */
    @JvmStatic
    fun toVisibilityState(state: Int): Visibility {
        return when (state) {
            View.VISIBLE -> Visibility.VISIBLE
            View.INVISIBLE -> Visibility.INVISIBLE
            View.GONE -> Visibility.GONE
            else -> throw IllegalArgumentException(
                Copy.concat(
                    "Unknown visibility ",
                    state
                )
            )
        }
    }

    // A fully transparent but visible view counts as invisible
    @JvmStatic
    fun getEffectiveVisibility(view: View): Visibility {
        // Example: VISIBLE with alpha 0.0 gives INVISIBLE, and VISIBLE with alpha 0.5 gives
        // VISIBLE. GONE stays GONE whatever the alpha.
        return if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
            Visibility.INVISIBLE
        } else toVisibilityState(
            view.visibility
        )
    }
}
