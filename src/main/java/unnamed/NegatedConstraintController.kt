package unnamed

internal class NegatedConstraintController(
    tracker: ConstraintTracker<Boolean>
) : ConstraintController<Boolean>(tracker) {

    override val constraintId: Int = 6

    /**
     * Constrained when the tracked value is false.
     */
    override fun isConstrained(value: Boolean): Boolean = value.not()

    /**
     * Only work specs with this constraint enabled are tracked.
     */
    override fun isTracked(workSpec: WorkSpec): Boolean = workSpec.constraints.isEnabled
}
