/*
 * Reads a fragment's enter shared-element callback through reflection.
 */
package app.ui.transition

import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment

/**
 * The helper that TransitionUtils keeps beside the transition implementation; a fragment's enter
 * callback is read with [enterTransitionCallback] below.
 */
class TransitionCallbackHelper

/**
 * The callback that the fragment was given with setEnterSharedElementCallback, or null. Fragment
 * keeps its getter package-private, so it is called by reflection.
 */
val Fragment.enterTransitionCallback: SharedElementCallback?
    get() {
        // The method is looked up on every read, and getDeclaredMethod throws
        // NoSuchMethodException if Fragment has no such method.
        val getter = Fragment::class.java.getDeclaredMethod("getEnterTransitionCallback")
        // The getter is not public, so without this invoke throws IllegalAccessException.
        getter.isAccessible = true
        return getter.invoke(this) as SharedElementCallback?
    }
