/*
 * Files pending specs by key and, when a constraint listener reports a spec's constraints met,
 * finds the spec's registered request by id and starts its worker. The worker's future is chained
 * into the request's result future. Specs are guarded by lock, and the registry is read under its
 * own lock.
 */
package dispatch

import coroutines.DrawableFactory
import kotlinx.coroutines.Job
import listening.ConstraintListener
import model.RedeemHistoryFragment
import workers.RequestRegistry

/**
 * Schedules work that waits for constraints: keeps each spec and the job watching its constraints
 * by key, and starts the work's worker once they are met.
 */
class WorkDispatcher(
    @JvmField val manager: Manager,
    @JvmField val trackers: Map<String, () -> Boolean>,
    /** An ExecutorConfig: the dispatcher that constraints are watched on. */
    @JvmField val executor: Any,
) : ConstraintListener.Listener {
    /**
     * Guards specs so that concurrent schedule calls do not corrupt the map.
     */
    @JvmField
    val lock = Any()

    @JvmField
    val specs = HashMap<DrawableFactory.Key, RedeemHistoryFragment>()

    @JvmField
    val jobs = HashMap<DrawableFactory.Key, Job>()

    class Manager(@JvmField val registry: RequestRegistry)

    fun schedule(spec: RedeemHistoryFragment) {
        synchronized(lock) {
            // A spec with the same key replaces the earlier one.
            specs[DrawableFactory.keyOf(spec)] = spec
        }
    }

    override fun onConstraintsStateChanged(spec: RedeemHistoryFragment, met: Boolean) {
        // An unmet report is ignored; nothing is stopped here.
        if (!met) return
        // With no registered request for the id, there is nothing to start.
        val entry = synchronized(manager.registry.lock) { manager.registry.find(spec.id) } ?: return
        // The result future then ends as startWork's future does, including failure or
        // cancellation.
        entry.resultFuture.setFuture(entry.worker.startWork())
    }
}
