/*
 * Holds transition helpers shared across the package: a FragmentTransitionImpl created
 * reflectively once when the object initialises, a single TransitionCallbackHelper, and a bulk
 * visibility setter.
 */
package app.ui.transition

import android.view.View

import androidx.fragment.app.FragmentTransitionImpl
import androidx.transition.FragmentTransitionSupport

import java.util.ArrayList

object TransitionUtils {
    // Null when the transition implementation cannot be instantiated
    @JvmField
    val transitionImpl: FragmentTransitionImpl? = try {
        // Uses the no-argument constructor. Any Exception from lookup or construction leaves the
        // field null instead of failing initialisation.
        FragmentTransitionSupport::class.java.getDeclaredConstructor()
            .newInstance() as FragmentTransitionImpl
    } catch (e: Exception) {
        null
    }

    @JvmField
    val transitionHelper: TransitionCallbackHelper = TransitionCallbackHelper()

    @JvmStatic
    fun setViewsVisibility(views: ArrayList<View>, visibility: Int) {
        // Gives every view in the list the same value; an empty list changes nothing.
        val iterator = views.iterator()
        while (iterator.hasNext()) {
            iterator.next().setVisibility(visibility)
        }
    }
}
