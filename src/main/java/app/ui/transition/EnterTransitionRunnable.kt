/*
 * Runnable over an incoming and an outgoing FragmentOperation. run() reads both fragments and the
 * shared TransitionUtils helper, then takes the enter transition callback from the outgoing
 * fragment when isPop is true and from the incoming one otherwise.
 */
package app.ui.transition

import androidx.fragment.app.Fragment

import app.collection.SharedElementMap

class EnterTransitionRunnable(
    val inOperation: FragmentOperation,
    val outOperation: FragmentOperation,
    val isPop: Boolean,
    val sharedElements: SharedElementMap
) :
    Runnable {
    override fun run() {
        val sharedElements = sharedElements
        val inFragment: Fragment = inOperation.fragment
        val outFragment: Fragment = outOperation.fragment
        val helper = TransitionUtils.transitionHelper
        // The entering side is the outgoing fragment when popping
        val callback = if (isPop) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
    }
}
