package unnamed

import androidx.lifecycle.ViewModel

/**
 * The booking request's view model as the app graph builds it: the appointment repository it
 * reads and the analytics it reports to. No screen reads a member of it yet.
 */
class BookingRequestViewModel internal constructor(
    private val repository: AppointmentRepository,
    private val analytics: EventDispatcher,
) : ViewModel()
