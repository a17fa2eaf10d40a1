package unnamed

import androidx.lifecycle.ViewModel

/**
 * The booking list's view model as the app graph builds it: the chat SDK for the bookings and
 * their conversations, the appointment repository for the booked appointments.
 */
internal class BookingListViewModel(
    private val carealot: CarealotApi,
    private val appointmentRepository: AppointmentRepository,
) : ViewModel()
