package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the profile of a newly assigned staff member if it isn't known yet, then notifies [delegate].
 */
class AssignmentChangeCollector<T>(
    private val delegate: FlowCollector<Unit>,
    private val stateHolder: SessionService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Both casts throw ClassCastException if the value or dataSync holds another type.
        val change = value as AssignmentChange

        val repository = stateHolder.dataSync as ConversationRepository

        // A null assignedStaffId skips the lookup, but delegate is still notified.
        change.assignedStaffId?.let {
            repository.staffProfileRepository.apply {
                // Only profiles not already known are fetched.
                if (getCachedProfile(it) == null) {
                    loadStaffProfile(it) { repository.profileFetched(change) }
                }
            }
        }

        delegate.emit(Unit)
    }
}
