/*
 * Decides whether a piece of work may run by checking each named constraint against a map of
 * tracker functions.
 */
package constraints

import model.RedeemHistoryFragment

/** Tells whether a piece of work may run: each constraint it names must be met by its tracker. */
class ConstraintsTracker(private val trackers: Map<String, () -> Boolean>) {
    /**
     * A name with no tracker counts as unmet. For example, constraints [a, b] with only a mapped
     * to true gives false, and an empty constraint list gives true.
     */
    fun areConstraintsMet(spec: RedeemHistoryFragment): Boolean =
        spec.constraints.all { trackers[it]?.invoke() == true }
}
