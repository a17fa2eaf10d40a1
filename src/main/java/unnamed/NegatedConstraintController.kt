/*
 * WorkManager constraint controller for work whose constraints require charging.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

internal class NegatedConstraintController(
    tracker: ConstraintTracker<Boolean>
) : ConstraintController<Boolean>(tracker) {

    override val reason: Int = 6

    /**
     * Work is held back whenever the tracked value is false, and reported with reason 6.
     */
    override fun isConstrained(value: Boolean): Boolean = value.not()

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging()
}
