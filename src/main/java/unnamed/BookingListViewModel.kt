package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The booking list's view model as the app graph builds it: the chat SDK for the bookings and
 * their conversations, the appointment repository for the booked appointments. The screen reads
 * [state], collects [events] into the navigator and hands each tap to [onAction].
 */
class BookingListViewModel internal constructor(
    private val carealot: CarealotApi,
    private val appointmentRepository: AppointmentRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        BookingsState(
            showLoadingIndicator = false,
            bookingsTitle = UiText.ResourceText(R.string.profile_bookings),
            bookings = emptyList(),
        ),
    )
    val state: StateFlow<BookingsState> = mutableState.asStateFlow()

    private val eventChannel = EventChannel<NavigationEvent>()
    val events: EventFlow<NavigationEvent> = eventChannel.flow

    /**
     * Each tap becomes one navigation event: back, the booking's conversation, the appointment's
     * detail or the booking's edit screen.
     */
    fun onAction(action: UserAction) {
        val event = when (action) {
            is UserAction.UserPressedBack -> NavigationEvent.NavigateBack
            is UserAction.UserPressCarealotBookingCard -> NavigationEvent.NavigateToChat(action.conversationId)
            is UserAction.UserPressTakeCareBookingCard -> NavigationEvent.NavigateToTakeCareDetail(action.bookingId)
            is UserAction.UserPressEditBooking -> NavigationEvent.NavigateToEditBooking(action.bookingId, action.conversationId)
        }
        viewModelScope.launch { eventChannel.send(event) }
    }
}
