package unnamed

/**
 * The first maintenance window among the availability states, or null when none is announced.
 */
fun findMaintenance(states: List<AvailabilityState>): AvailabilityState.Maintenance? =
    states.filterIsInstance<AvailabilityState.Maintenance>().firstOrNull()
