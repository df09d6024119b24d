/*
 * Wraps the tracker map in a ConstraintsTracker and hands it to ConstraintListener.listen, which
 * reports the spec's constraint state once on the dispatcher.
 */
package launch

import constraints.ConstraintsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import listening.ConstraintListener
import model.RedeemHistoryFragment

/** Starts watching a piece of work's constraints with the given trackers. */
object JobLauncher {
    @JvmStatic
    fun start(
        trackers: Map<String, () -> Boolean>,
        spec: RedeemHistoryFragment,
        dispatcher: CoroutineDispatcher,
        listener: ConstraintListener.Listener,
    ): Job = ConstraintListener.listen(ConstraintsTracker(trackers), spec, dispatcher, listener)
}
