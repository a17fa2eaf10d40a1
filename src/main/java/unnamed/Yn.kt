/*
 * A work constraint controller for battery-not-low: it applies to work specs that require it and
 * reports such work as constrained while the tracked value is false.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class Yn(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override val reason: Int
        get() = 5

    override fun isConstrained(spec: Boolean): Boolean {
        return !spec
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }
}
