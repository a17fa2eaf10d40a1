package unnamed

/** The job state with no handlers, active or not; ChatHelpers2 holds one of each. */
class EmptyState(val isActive: Boolean)
