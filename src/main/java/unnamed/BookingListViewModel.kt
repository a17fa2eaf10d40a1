package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentStatus

/**
 * The booking list's view model as the app graph builds it: the chat SDK for the bookings and
 * their conversations, the appointment repository for the booked appointments, loaded on start. The screen reads
 * [state], collects [events] into the navigator and hands each tap to [onAction].
 */
class BookingListViewModel internal constructor(
    private val carealot: CarealotClient,
    private val appointmentRepository: AppointmentRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        BookingsState(
            showLoadingIndicator = true,
            bookingsTitle = UiText.ResourceText(R.string.profile_bookings),
            bookings = emptyList(),
        ),
    )
    val state: StateFlow<BookingsState> = mutableState.asStateFlow()

    private val eventChannel = EventChannel<NavigationEvent>()
    val events: EventFlow<NavigationEvent> = eventChannel.flow

    init {
        viewModelScope.launch { fetchBookingAndConversations() }
    }

    /**
     * The bookings that have a conversation, each as the overview shows it, then the booked
     * appointments; again on each change of the conversations or the bookings.
     */
    private suspend fun fetchBookingAndConversations() {
        val appointments = flow {
            val result = appointmentRepository.loadAppointments(null)
            emit(if (result is Result2.Success) result.value else emptyList<Appointment>())
        }
        combine(carealot.conversations().filterNotNull(), carealot.prescriptionFlow(), appointments) { conversations, bookings, booked ->
            val categories = carealot.categories().firstOrNull()
            val hoursToDeletion = (carealot.hoursToDeletion() ?: 48).toInt()
            val locales = AppCompatDelegate.getApplicationLocales()
            val locale = if (!locales.isEmpty) locales[0]!! else LocaleListCompat.getAdjustedDefault()[0]!!
            val withConversation = bookings.mapNotNull { booking ->
                val conversation = conversations.firstOrNull { booking.conversationId == it.id } ?: return@mapNotNull null
                val category = categories?.firstOrNull { it.id == conversation.categoryId }
                toUiBooking(
                    CommonBooking.toOverviewItem(
                        booking, conversation, category, hoursToDeletion, booking.avatarUrl.isNullOrEmpty(),
                        conversation.state == ConversationState.CLOSED, conversation.unread, locale,
                    ),
                )
            }
            withConversation + booked.filter { it.status == AppointmentStatus.Booked }.map { buildAppointmentCard(it, it.clinicName) }
        }.collect { items ->
            mutableState.value = mutableState.value.copy(showLoadingIndicator = false, bookings = items)
        }
    }

    private fun toUiBooking(booking: CommonBooking) = UiBooking(
        booking.bookingId, booking.bookingType, booking.conversationId, booking.title, booking.description,
        booking.bookingDate, booking.bookingTitle, booking.bookingTime, booking.showUnreadMessages,
        booking.showCategoryImage, booking.showInitials, booking.isEditable, booking.isEnabled, booking.icon,
        booking.staffAvatarUrl, booking.initials,
    )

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
