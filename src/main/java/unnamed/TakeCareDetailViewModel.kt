package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentTakeCareMetaData
import se.elnefen.clinic.models.ClinicInformation

/**
 * The appointment detail's view model as the app graph builds it: the appointment repository, the
 * clinic repository, the app's Json, the error mapper and the screen's saved state. It loads the
 * appointment the "params" argument (BookingDetailsArgs) names, its clinic and the cancel and
 * reschedule links of its metadata; the screen's actions go through [onAction]
 * (TakeCareHandleActionCoroutine), what the screen does next comes out on [events].
 */
class TakeCareDetailViewModel internal constructor(
    private val appointmentRepository: AppointmentRepository,
    private val clinicRepository: ClinicNetworkRepository,
    private val json: Json,
    private val errorMapper: ErrorMapper2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    val events = EventChannel<Event>()

    /** The loaded appointment, null until it has loaded. */
    val appointment: AppointmentDetails? get() = viewState.value.appointment

    /** The appointment's clinic, null until it has loaded or when it could not be fetched. */
    var clinicInformation: ClinicInformation? = null
        private set

    /** The appointment's cancel and reschedule links, null when its metadata holds none. */
    var takeCareMetaData: AppointmentTakeCareMetaData? = null
        private set

    init {
        viewModelScope.launch { load() }
    }

    fun onAction(action: Action) {
        viewModelScope.launch { TakeCareHandleActionCoroutine(action, this@TakeCareDetailViewModel)() }
    }

    private suspend fun load() {
        val bookingId = savedStateHandle.get<BookingDetailsArgs>("params")?.bookingId.orEmpty()
        when (val result = appointmentRepository.getAppointment(bookingId)) {
            is Result2.Success -> {
                val loaded = result.value as Appointment
                takeCareMetaData = loaded.metaData?.let {
                    runCatching { json.decodeFromJsonElement(AppointmentTakeCareMetaData.Serializer, it) }.getOrNull()
                }
                clinicInformation = clinicRepository.fetchClinic(loaded.clinicId).getOrNull()
                viewState.update { it.copy(appointment = AppointmentDetails.from(loaded), loadingState = LoadingState.Gone) }
            }

            is Result2.Failure -> viewState.update { it.copy(loadingState = LoadingState.Error(errorMapper.map(result.error))) }
        }
    }

    /**
     * The appointment as the detail shows it and adds it to the calendar: its start and end, where
     * it takes place, its clinic, and the start's hour and minute.
     */
    data class AppointmentDetails(
        val startTime: ZonedDateTime?,
        val endTime: ZonedDateTime?,
        val roomName: String?,
        val clinicName: String,
        val hours: String,
        val minutes: String,
    ) {
        companion object {
            fun from(appointment: Appointment) = AppointmentDetails(
                startTime = appointment.start,
                endTime = appointment.end,
                roomName = appointment.address,
                clinicName = appointment.clinicName,
                hours = appointment.start?.hour?.let { "%02d".format(it) }.orEmpty(),
                minutes = appointment.start?.minute?.let { "%02d".format(it) }.orEmpty(),
            )
        }
    }

    data class ViewState(
        val showAlert: Boolean = false,
        val alertState: AlertState? = null,
        val loadingState: LoadingState = LoadingState.Loading,
        val appointment: AppointmentDetails? = null,
    )

    sealed class LoadingState {
        data object Loading : LoadingState()
        data object Gone : LoadingState()
        data class Error(val dialog: DialogData2) : LoadingState()
    }

    enum class AlertType { CANCEL, RESCHEDULE }

    data class AlertState(
        val alertType: AlertType,
        val topText: UiText,
        val bottomText: UiText,
        val okButton: UiText,
    )

    sealed class Action {
        data object AddToCalendarClick : Action()
        data object AlertDismiss : Action()
        data object ClinicLocationClick : Action()
        data object BackClick : Action()
        data object CancelClick : Action()
        data object RescheduleClick : Action()
        data object ErrorDismiss : Action()
        data object CancelConfirm : Action()
        data object RescheduleConfirm : Action()
    }

    sealed class Event {
        data class AddToCalendar(
            val bookingDateTime: ZonedDateTime,
            val host: ZonedDateTime?,
            val roomName: UiText,
            val hours: UiText,
            val minutes: UiText,
        ) : Event()

        data class ShowClinicOnMap(val clinicName: String, val latLng: Double, val currentLocation: Double) : Event()

        data object NavigateBack : Event()

        data class OpenWebLink(val url: String) : Event()
    }
}
