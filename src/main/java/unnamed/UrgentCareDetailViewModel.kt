/*
 * Loads one urgent-care unit's details when the ViewModel is created and turns user actions into
 * one-off navigation events. The init coroutine fetches appointments and clinic information, keeps
 * the single appointment whose unit matches unitName, caches its unit fields in private vars and
 * publishes the result through uiState. handleAction reads those cached vars, so actions that
 * arrive before loading succeeds find nulls and mostly do nothing. CreateConversation stores
 * pendingRequestId, which a later Retry reads and then clears.
 */
package unnamed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.clinic.models.ClinicInformation

internal class UrgentCareDetailViewModel(
    private val appointmentRepository: AppointmentRepository,
    private val clinicRepository: ClinicRepository,
    private val errorMessageFactory: ErrorMapper2,
    private val json: Json,
    private val commonAnalytics: EventDispatcher,
    private val createConversationUseCase: CreateConversationUseCase,
    private val carealot: CarealotApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A SavedStateHandle without a Parameters value under "params" makes requireNotNull throw, so
     * the ViewModel cannot be constructed.
     */
    private val params = requireNotNull(savedStateHandle.get<Parameters>("params"))
    private val clinicId = params.clinicId
    private val unitName = params.unitName
    /**
     * Set only by the init coroutine; stays null if any fetch before it fails, which makes OpenMap
     * do nothing.
     */
    private var clinicInformation: ClinicInformation? = null
    private var urgentCareId: String? = null
    private var conversationId: String? = null
    private var conversationCategoryId: Int? = null
    /**
     * Written by a successful CreateConversation and cleared by Retry, so Retry acts at most once
     * per created conversation.
     */
    private var pendingRequestId: String? = null

    private val eventChannel = EventChannel<NavigationAction2>()
    val events = eventChannel.flow

    /**
     * Starts in the loading state with no clinic and no dialog; init replaces this on success or
     * adds an error dialog on failure.
     */
    private val mutableUiState = MutableStateFlow(ClinicState(showLoadingIndicator = true, collabodocClinic = null, failedToInitializeDialogState = VisibilityState.Hidden))
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            kotlin.runCatching {
                // Any failed fetch, or the single() below, jumps to onFailure. That branch shows
                // the dialog but leaves showLoadingIndicator true.
                val appointments = appointmentRepository.getAppointmentsFiltered(clinicId, params.source, params.appointmentType).getOrThrow() as List<Appointment>
                clinicInformation = clinicRepository.fetchClinic(clinicId).getOrThrow()
                // When unitName is null, the filter keeps only details whose unit or unit name is
                // null, because the safe call yields null on both sides.
                val appointmentDetails = appointments.mapAppointments(json)
                    .filter { it.unit?.name == unitName }
                // single() fails on zero matches and also on two or more, so two appointments at
                // the same unit fail the whole load.
                val single = appointmentDetails.single()
                
                // url feeds OpenWebsite and OpenBookingSite, phone feeds CallClinic and categoryId
                // feeds CreateConversation; each stays null if the unit lacks it.
                urgentCareId = single.unit?.url
                conversationId = single.unit?.phone
                conversationCategoryId = single.unit?.categoryId
                
                val kindId = single.unit?.kindId
                // Fetches slots from carealot only for DOKTOR_BOOKING with a non-empty kindId;
                // otherwise it uses the filtered details' start times and drops nulls, so three
                // details with one null start give two slots.
                val slots = if (params.source == se.elnefen.booking.models.AppointmentSource.DOKTOR_BOOKING && kindId != null && kindId.isNotEmpty()) {
                    carealot.getAvailableBookingSlots(kindId).getOrThrow().map { it.start }
                } else {
                    appointmentDetails.mapNotNull { it.start }
                }
                
                mutableUiState.update {
                    it.copy(
                        showLoadingIndicator = false,
                        collabodocClinic = single.toAppointmentDetails(
                            clinicInformation?.location,
                            clinicInformation?.bookingPhoneNumber,
                            DaySlotGrouper.group(slots.sortedWith { a, b -> a.compareTo(b) })
                        ),
                        failedToInitializeDialogState = VisibilityState.Hidden
                    )
                }
            }.onFailure { error ->
                mutableUiState.update {
                    // Only the dialog state changes here; the error is turned into dialog content
                    // by errorMessageFactory.map.
                    it.copy(
                        failedToInitializeDialogState = VisibilityState.VisibleState(errorMessageFactory.map(error))
                    )
                }
            }
        }
    }

    fun handleAction(action: UrgentCareDetailAction) {
        // Each action runs in its own viewModelScope coroutine, so actions sent close together are
        // not guaranteed to finish in the order they were sent.
        viewModelScope.launch {
            when (action) {
                is UrgentCareDetailAction.OpenWebsite -> {
                    // OpenWebsite and OpenBookingSite both open the same urgentCareId and differ
                    // only in the analytics event; while it is null, neither tracks nor navigates.
                    urgentCareId?.let {
                        commonAnalytics.track(AnalyticsEvents.OpenWebsite)
                        eventChannel.send(NavigationAction2.NavigateToWeb(it))
                    }
                }
                is UrgentCareDetailAction.OpenBookingSite -> {
                    urgentCareId?.let {
                        commonAnalytics.track(AnalyticsEvents.OpenBookingSite)
                        eventChannel.send(NavigationAction2.NavigateToWeb(it))
                    }
                }
                is UrgentCareDetailAction.OpenMap -> clinicInformation?.let {
                    // Address and coordinates come from the clinic information cached by init, not
                    // from the appointment.
                    eventChannel.send(NavigationAction2.NavigateToLocation(it.address, it.location.latitude, it.location.longitude))
                }
                is UrgentCareDetailAction.Back -> eventChannel.send(NavigationAction2.NavigateBack)
                is UrgentCareDetailAction.Dismiss -> {
                    // The dialog is hidden before navigating back, so the failure dialog is not
                    // left showing in uiState.
                    mutableUiState.update {
                        it.copy(
                            failedToInitializeDialogState = VisibilityState.Hidden
                        )
                    }

                    eventChannel.send(NavigationAction2.NavigateBack)
                }
                is UrgentCareDetailAction.CallClinic -> conversationId?.let {
                    commonAnalytics.track(AnalyticsEvents.CallClinic)
                    eventChannel.send(NavigationAction2.StartPhoneCallIntent(it))
                }
                is UrgentCareDetailAction.CreateConversation -> {
                    // Tracking happens before the category check, so the event is recorded even
                    // when the handler stops with an error.
                    commonAnalytics.track(AnalyticsEvents.CreateConversation)
                    val categoryId = conversationCategoryId
                    // Without a category id, the default error is shown and the handler returns
                    // before showLoadingIndicator is set.
                    if (categoryId == null) {
                        mutableUiState.update {
                            it.copy(failedToInitializeDialogState = VisibilityState.VisibleState(errorMessageFactory.buildDefaultError()))
                        }
                        return@launch
                    }

                    mutableUiState.update { it.copy(showLoadingIndicator = true) }

                    // Every outcome falls through to the showLoadingIndicator reset below.
                    when (val result = createConversationUseCase.execute(categoryId)) {
                        is CreateConversationUseCase.Outcome.ErrorGeneric -> {
                            mutableUiState.update {
                                it.copy(failedToInitializeDialogState = VisibilityState.VisibleState(result.error.toDialogData()))
                            }
                        }
                        is CreateConversationUseCase.Outcome.Success -> {
                            // Stored so that a later Retry can look up this conversation's state.
                            pendingRequestId = result.conversationId
                            eventChannel.send(NavigationAction2.NavigateToConversation(result.conversationId))
                        }
                        is CreateConversationUseCase.Outcome.ErrorClosedHours -> {
                            // The closed-hours dialog takes its description text from the
                            // outcome's business hours rather than from a string resource.
                            mutableUiState.update {
                                it.copy(
                                    failedToInitializeDialogState = VisibilityState.VisibleState(
                                        CommonDialogData(
                                            title = UiText.ResourceText(R.string.chat_loading_error_title),
                                            description = UiText.PlainText(result.businessHours.openTimesDescription),
                                            icon = R.drawable.ic_time_24px,
                                            positiveButtonText = UiText.ResourceText(R.string.outside_of_business_hours_primary_button),
                                            negativeButtonText = UiText.ResourceText(R.string.outside_of_business_hours_secondary_button)
                                        )
                                    )
                                )
                            }
                        }
                    }
                    mutableUiState.update { it.copy(showLoadingIndicator = false) }
                }
                UrgentCareDetailAction.Retry -> {
                    // With no pending id, meaning no successful creation yet or a Retry already
                    // done, Retry does nothing.
                    val id = pendingRequestId
                    if (id != null) {
                        // A failed lookup counts as no conversation and leads to NavigateBack
                        // below.
                        val conversation = when (val result = carealot.getConversation(id)) {
                            is Result2.Success -> result.value
                            is Result2.Failure -> null
                        }
                        // Only a conversation in CREATED state leads to the home screen; any other
                        // state, or a null conversation, navigates back.
                        if (conversation?.state == ConversationState.CREATED) {
                            // toList() suspends until the flow completes. If the SDK holds no
                            // conversation with this id, the home screen gets a null id.
                            val activeRequest = carealot.conversationFlow().toList().find { it.id == id }
                            eventChannel.send(NavigationAction2.NavigateToHomeScreen(activeRequest?.id))
                        } else {
                            eventChannel.send(NavigationAction2.NavigateBack)
                        }
                        // Cleared after either branch, so a repeated Retry becomes a no-op.
                        pendingRequestId = null
                    }
                }
            }
        }
    }

    /**
     * Parcelable so it can be stored in SavedStateHandle, where the constructor reads it under the
     * key "params".
     */
    @Parcelize
    data class Parameters(
        val clinicId: String,
        val unitName: String?,
        val appointmentType: UrgentCareActionType,
        val source: se.elnefen.booking.models.AppointmentSource
    ) : Parcelable
}
