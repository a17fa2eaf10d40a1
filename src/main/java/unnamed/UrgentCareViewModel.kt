/*
 * Loads urgent-care appointments once, when the view model is created, and publishes them as one
 * list entry per clinic through a state flow, alongside one-off navigation events. The init
 * coroutine first fetches the client listing, then loads appointments for the action type and
 * keeps only the COLLABODOC, DOKTOR_BOOKING and light-emergency sources. It then reduces them to
 * the earliest appointment per group key. On success it swaps the loading state for the clinic
 * list and sends analytics; on failure it shows a dialog mapped from the error. handleAction turns
 * UI actions into Close or OpenClinic events.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse

internal class UrgentCareViewModel(
    private val appointmentRepository: AppointmentRepository,
    private val listingRepository: ListingRepository,
    private val errorMessageFactory: ErrorMapper2,
    private val json: Json,
    private val commonAnalytics: EventDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing extra falls back to URGENT_CARE_ALL_CLINICS; this one value goes into the initial
     * state, the appointment load and every OpenClinic event.
     */
    private val actionType: UrgentCareActionType =
        savedStateHandle.get<UrgentCareActionType>("extra_action_type")
            ?: UrgentCareActionType.URGENT_CARE_ALL_CLINICS

    private val events = EventChannel<UrgentCareEvent>()

    val eventFlow = events.flow

    /**
     * Starts loading with no clinics and the dialog hidden; only the init coroutine changes
     * loading or the list.
     */
    private val uiState = MutableStateFlow(
        UrgentCareState(
            loading = true,
            appointments = emptyList(),
            errorDialog = VisibilityState.Hidden,
            actionType = actionType,
        ),
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {

            // A failed listing only becomes null, so appointments still load; with null no clinic
            // id matches and the SelectedClinicWithoutTime check never fires.
            val tmpClinicListing: GetClientAndProfileListingResponse? =
                when (val listingResult = listingRepository.fetchClientAndProfileListing(forceRefresh = true)) {
                    is Result2.Failure -> null
                    is Result2.Success -> listingResult.data
                }

            val result = appointmentRepository.loadAppointments(actionType = actionType)
            if (result is Result2.Success) {
                val urgentCareAppointments =
                    result.data.filter {
                        it.source == AppointmentSource.COLLABODOC ||
                            it.source == AppointmentSource.DOKTOR_BOOKING ||
                            it.source.isLightEmergency
                    }

                val appointments = urgentCareAppointments.mapAppointments(json)

                // Only the earliest appointment of each clinic is shown
                val closestAppointmentPerClinic =
                    appointments
                        .groupBy { it.groupKey() }
                        .map {
                            // groupBy never yields an empty group, so first() cannot throw. For
                            // example, clinic "12" with unit "A" and clinic "12" without a unit
                            // form separate keys "12A" and "12".
                            it.value.sortedWith(ClosestAppointmentComparator()).first()
                        }

                uiState.update { state ->
                    val clinics = closestAppointmentPerClinic.map {
                        // A missing unit gives an empty unit name; light-emergency entries count
                        // as having a slot even without a start time.
                        CollabodocClinic(
                            key = it.groupKey(),
                            clinicId = it.clinicId,
                            clinicName = it.clinicName,
                            clinicAddress = it.labelText,
                            unitName = it.unit?.name ?: "",
                            closestTimeSlotText = it.toTimeText(),
                            hasClosestSlot = it.start != null || it.source.isLightEmergency,
                            appointmentSource = it.source
                        )
                    }

                    state.copy(
                        loading = false,
                        appointments = clinics,
                    )
                }

                val clinicId = tmpClinicListing?.clientListing?.clinicId
                val selectedClinic = closestAppointmentPerClinic.firstOrNull { it.clinicId == clinicId }
                // Tracked only when the user's listed clinic is among the results and its earliest
                // appointment has no start.
                if (selectedClinic != null && selectedClinic.start == null) {
                    commonAnalytics.track(AnalyticsEvents.SelectedClinicWithoutTime)
                }

                // none() is true for an empty list, so when no appointment survives the filter
                // NoClinicWithTime is tracked too.
                if (closestAppointmentPerClinic.none { it.start != null }) {
                    commonAnalytics.track(AnalyticsEvents.NoClinicWithTime)
                }
            }

            // Only the dialog changes here; loading stays true and the clinic list stays empty.
            if (result is Result2.Failure) {
                uiState.update { state ->
                    state.copy(
                        errorDialog = VisibilityState.VisibleState(
                            dialogData = errorMessageFactory.map(result.error),
                        ),
                    )
                }
            }
        }
    }

    fun handleAction(action: UrgentCareAction) {
        viewModelScope.launch {
            // Each action runs in its own coroutine, so two quick clicks can send two events.
            when (action) {
                is UrgentCareAction.ErrorDialogDismissed -> {
                    // The dialog is hidden before Close is sent, so the state no longer shows it
                    // once the screen reacts.
                    uiState.update { it.copy(errorDialog = VisibilityState.Hidden) }
                    events.send(UrgentCareEvent.Close)
                }
                is UrgentCareAction.CloseClicked -> events.send(UrgentCareEvent.Close)
                is UrgentCareAction.ClinicClicked -> {
                    events.send(
                        UrgentCareEvent.OpenClinic(
                            clinicId = action.id,
                            clinicName = action.name,
                            actionType = actionType,
                            source = action.source,
                        ),
                    )
                }
            }
        }
    }

    /** One list entry per clinic unit: the detail screen opens a clinic by its id and unit name. */
    private fun AppointmentWithSource.groupKey(): String = clinicId + unit?.name.orEmpty()

    /**
     * The checks run in order: light emergency wins over any time, then a missing start, then
     * today and tomorrow with a formatted time. Any other date gets the day-and-time formatter in
     * the chosen locale.
     */
    private fun AppointmentWithSource.toTimeText(): UiText {
        val time = start
        return when {
            source.isLightEmergency -> UiText.ResourceText(2131951989)
            time == null -> UiText.ResourceText(2131951988)
            isToday(time) -> UiText.ResourceText(2131951986, formatTime(time))
            isTomorrow(time) -> UiText.ResourceText(2131951987, formatTime(time))
            else -> {
                // Prefer the app's own locale, fall back to the system default
                val applicationLocales = AppCompatDelegate.getApplicationLocales()
                // The list is empty when the app has set no locales of its own; the !! assumes a
                // non-empty list has an entry at index 0.
                val locale = if (!applicationLocales.isEmpty) {
                    applicationLocales.get(0)!!
                } else {
                    LocaleListCompat.getDefault().get(0)!!
                }
                UiText.ResourceText(2131951985, dayTimeFormatter.withLocale(locale).format(time))
            }
        }
    }
}
