/*
 * Launches one coroutine on the dispatcher that asks the tracker whether the spec's constraints
 * hold and reports the answer once to the listener.
 */
package listening

import constraints.ConstraintsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.RedeemHistoryFragment

/** Reports, on the given dispatcher, whether a piece of work's constraints are met. */
object ConstraintListener {
    interface Listener {
        fun onConstraintsStateChanged(spec: RedeemHistoryFragment, met: Boolean)
    }

    /** The returned job can be cancelled before the report is made. */
    @JvmStatic
    fun listen(
        tracker: ConstraintsTracker,
        spec: RedeemHistoryFragment,
        dispatcher: CoroutineDispatcher,
        listener: Listener,
    ): Job = CoroutineScope(dispatcher).launch {
        // Each call builds its own scope that nothing else keeps, so only the returned job can
        // cancel it; the state is checked just once.
        listener.onConstraintsStateChanged(spec, tracker.areConstraintsMet(spec))
    }
}
