package unnamed

import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.elnefen.clinic.models.ClinicInformation

/**
 * The urgent care booking edit's view model as the app graph builds it: the chat SDK, the clinic
 * repository, the error mapper and the screen's saved state ("params": the booking and its
 * conversation).
 */
class UrgentCareEditViewModel(
    private val carealot: CarealotApi,
    private val clinicRepository: ClinicNetworkRepository,
    private val errorMapper: ErrorMapper2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val params = requireNotNull(savedStateHandle.get<Parameters>("params"))

    /** The screen sets isLoading itself before it launches the load. */
    val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private val eventChannel = EventChannel<Event>()
    val events = eventChannel.flow

    /**
     * Fetches the booking with its conversation and the clinic that the booking is at; a failure is
     * thrown to the screen's error handler. The booking shows as its card and can be changed until
     * its edit window closes, when updateBooking maps it again.
     */
    suspend fun load() {
        val client = carealot as CarealotClient
        val request = client.prescriptionFlow().first().find { it.bookingId == params.bookingId }
        val conversation = client.conversations().first()?.find { it.id == params.conversationId }
        if (request == null || conversation == null) {
            mutableState.update { it.copy(isLoading = false) }
            return
        }
        val clinic = clinicRepository.fetchClinic(request.clinicId.orEmpty()).getOrThrow()
        updateCareAlotBooking(viewModelScope, request, conversation, clinic)
        request.isEditable?.let { viewModelScope.launch(UrgentCareErrorHandler(this)) { updateBooking(request, this@UrgentCareEditViewModel, request, conversation, clinic) } }
    }

    /** The booking as the overview's booking card shows it; its action shows while it is editable. */
    suspend fun updateCareAlotBooking(
        scope: kotlinx.coroutines.CoroutineScope,
        request: UrgentCareRequest,
        conversation: CarealotConversation,
        clinicInformation: ClinicInformation,
    ) {
        val client = carealot as CarealotClient
        val category = client.categories().first()?.find { it.id == conversation.categoryId }
        val locales = AppCompatDelegate.getApplicationLocales()
        val locale = if (!locales.isEmpty) locales[0]!! else LocaleListCompat.getAdjustedDefault()[0]!!
        val booking = CommonBooking.toOverviewItem(
            request, conversation, category, (client.hoursToDeletion() ?: 48).toInt(), request.avatarUrl.isNullOrEmpty(),
            conversation.state == ConversationState.CLOSED, conversation.unread, locale,
        )
        val message = Message(
            booking.title, booking.description, UiText.PlainText(booking.bookingDate), booking.bookingTime,
            booking.bookingTitle, booking.icon, booking.isEnabled, booking.showCategoryImage,
        )
        mutableState.update {
            it.copy(isLoading = false, clinicInformation = clinicInformation, showAction = booking.isEditable, message = message)
        }
    }

    /** A failed load stops the spinner and shows the mapped error in the dialog. */
    fun onLoadFailed(error: Throwable) {
        mutableState.update { it.copy(isLoading = false, showDialog = VisibilityState.VisibleState(errorMapper.map(error))) }
    }

    fun onAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                // The dialog's confirm and the navigation icon both leave the screen.
                Action.Info -> {
                    mutableState.update { it.copy(showDialog = VisibilityState.Hidden) }
                    eventChannel.send(Event.Close)
                }
                Action.Cancel -> state.value.clinicInformation?.let {
                    eventChannel.send(Event.ShowOnMap(it.address, it.location.latitude, it.location.longitude))
                }
                // The booking is changed in its conversation, loaded first so it opens current.
                Action.Submit -> {
                    carealot.loadConversation(params.conversationId)
                    eventChannel.send(Event.OpenConversation(params.bookingId, params.conversationId))
                }
            }
        }
    }

    data class State(
        val isLoading: Boolean = false,
        val showDialog: VisibilityState = VisibilityState.Hidden,
        val clinicInformation: ClinicInformation? = null,
        val showAction: Boolean = false,
        val message: Message? = null,
    )

    /**
     * The booking's card above the clinic, as BookingCard takes it: the staff member and role, the
     * date, time and status, the category's picture, whether the booking is active and its
     * picture shown.
     */
    data class Message(
        val title: UiText?,
        val body: UiText?,
        val description: UiText,
        val label: UiText,
        val caption: UiText,
        val actionLabel: BookingIcon?,
        val trailingIcon: Boolean,
        val leadingIcon: Boolean,
    )

    sealed class Action {
        data object Info : Action()

        data object Cancel : Action()

        data object Submit : Action()
    }

    @Parcelize
    data class Parameters(val bookingId: String, val conversationId: String) : Parcelable

    /**
     * What the screen asks of the navigator: close it, show the clinic on a map, or open the
     * booking's conversation.
     */
    sealed class Event {
        data object Close : Event()

        data class ShowOnMap(val address: String, val latitude: Double, val longitude: Double) : Event()

        data class OpenConversation(val bookingId: String, val conversationId: String) : Event()
    }
}

/** Load errors of the urgent care edit screen go to its view model. */
class UrgentCareErrorHandler(private val viewModel: UrgentCareEditViewModel) :
    kotlin.coroutines.AbstractCoroutineContextElement(kotlinx.coroutines.CoroutineExceptionHandler),
    kotlinx.coroutines.CoroutineExceptionHandler {
    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
        viewModel.onLoadFailed(exception)
    }
}

/** The urgent care edit screen's load, as the screen launches it. */
@Suppress("FunctionName")
fun UrgentCareLoadTask(
    viewModel: UrgentCareEditViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.load() }
