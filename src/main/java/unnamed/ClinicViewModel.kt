/*
 * Drives the clinic screen from a single StateFlow that starts blank with loading set to true. It
 * turns UI actions into state changes, analytics calls and navigation events sent over
 * eventChannel. LoadData fetches the listing, picks the clinic id for the user or chosen profile,
 * then fetches clinic information and caches it in clinicInformation. Later actions read phone
 * numbers and the booking site from that cache, so they send nothing until a load has succeeded.
 * Conversation failures use conversationError, which is separate from the load error field.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.models.ClinicInformation

internal class ClinicViewModel(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val errorMessageFactory: ErrorMapper2,
    private val intervalFormatter: IntervalFormatter,
    private val clinicAnalytics: ClinicAnalytics,
    private val conversationUseCase: CreateConversationUseCase,
) : ViewModel() {

    /**
     * Only applyClinicInformation sets loading to false; the failure paths set error and leave
     * loading true.
     */
    private val uiState = MutableStateFlow(
        ClinicState2(
            name = "",
            address = "",
            location = null,
            consentType = ConsentType.Default,
            phone = "",
            bookingPhone = "",
            sellingPoints = null,
            isOpen = false,
            hasUrgentCare = false,
            openingHours = "",
            plannedOpeningHours = "",
            text = "",
            loading = true,
            error = VisibilityState.Hidden,
            conversationError = VisibilityState.Hidden,
            canContactClinic = false,
            region = null,
            isListed = null,
            categoryId = null,
            categories = emptyList(),
        )
    )
    val readOnlyState = uiState.asStateFlow()

    /**
     * One-off navigation requests go through this channel rather than through the state, so they
     * are not part of the screen state.
     */
    private val eventChannel = EventChannel<NavigationEvent6>()
    val events = eventChannel.events

    /**
     * Filled only after a successful fetch and never cleared here; it is shared by loadClinicData
     * and the press handlers.
     */
    private var clinicInformation: ClinicInformation? = null

    fun handleAction(action: ClinicEvent) {
        // Each action runs in its own coroutine, so a slow load or conversation creation does not
        // stop later actions from being handled.
        viewModelScope.launch {
            when (action) {
                is ClinicEvent.LoadData -> selectProfile(action.patientInfo)
                // The error is hidden before navigating back, so the dialog is not shown again.
                ClinicEvent.UserPressedOkOnFailedToInitializeError -> {
                    uiState.update { it.copy(error = VisibilityState.Hidden) }
                    eventChannel.send(NavigationEvent6.NavigateBack)
                }
                // Sends nothing when the clinic is not loaded yet or has no urgent-care booking
                // site.
                ClinicEvent.UserPressedBookUrgentTreatmentCentre ->
                    clinicInformation?.urgentCareBookingSite?.let {
                        eventChannel.send(NavigationEvent6.NavigateToWebPage(it))
                    }
                ClinicEvent.UserPressedCallBooking -> {
                    // The tap is tracked even when no booking number is available and no call is
                    // started.
                    clinicAnalytics.trackCallBooking()
                    clinicInformation?.bookingPhoneNumber?.let {
                        eventChannel.send(NavigationEvent6.StartPhoneCallIntent(it))
                    }
                }
                ClinicEvent.UserPressedClinicPhoneNumber -> {
                    clinicAnalytics.trackClinicPhoneNumber()
                    clinicInformation?.phoneNumber?.let {
                        eventChannel.send(NavigationEvent6.StartPhoneCallIntent(it))
                    }
                }
                ClinicEvent.UserPressedGoToDigitalCare -> {
                    clinicAnalytics.trackGoToDigitalCare()
                    eventChannel.send(NavigationEvent6.NavigateToDigitalCare)
                }
                is ClinicEvent.CategoryPressed -> {
                    clinicAnalytics.trackCategory(action.categoryId)
                    eventChannel.send(NavigationEvent6.NavigateToCategory)
                }
                is ClinicEvent.MyClinicPressed -> {
                    clinicAnalytics.trackMyClinic(action.clinicId)
                    // Closed hours show a dialog with the clinic's opening times, a generic error
                    // shows its own dialog, and success navigates to the new conversation; both
                    // dialogs clear on CreateConversationErrorDialogDismissed.
                    when (val result = conversationUseCase.execute(action.categoryId)) {
                        is CreateConversationUseCase.Outcome.ErrorClosedHours -> uiState.update {
                            it.copy(
                                conversationError = VisibilityState.Visible(
                                    outsideBusinessHoursMessage(result.businessHours)
                                )
                            )
                        }
                        is CreateConversationUseCase.Outcome.ErrorGeneric -> uiState.update {
                            it.copy(conversationError = VisibilityState.Visible(result.error.toDialogData()))
                        }
                        is CreateConversationUseCase.Outcome.Success ->
                            eventChannel.send(NavigationEvent6.NavigateToContactClinicCateogry(result.conversationId))
                    }
                }
                is ClinicEvent.BookUrgentCarePressed -> {
                    clinicAnalytics.trackBookUrgentCare(action.clinicId)
                    eventChannel.send(NavigationEvent6.NavigateToUrgentCareChat)
                }
                is ClinicEvent.BookNightlyUrgentCarePressed -> {
                    // Unlike the other booking presses, this one records no analytics.
                    eventChannel.send(NavigationEvent6.NavigateToNightlyUrgentCareChat)
                }
                is ClinicEvent.BookSkinCarePressed -> {
                    clinicAnalytics.trackBookSkinCare(action.clinicId)
                    eventChannel.send(NavigationEvent6.NavigateToSkinCareChat)
                }
                ClinicEvent.CreateConversationErrorDialogDismissed -> {
                    uiState.update { it.copy(conversationError = VisibilityState.Hidden) }
                }
            }
        }
    }

    private suspend fun selectProfile(patientInfo: PatientInfo) {
        // A refresh is forced, so cached listings are not used. The returns inside the lambdas
        // exit selectProfile itself.
        listingRepository.fetchClientAndProfileListing(forceRefresh = true).toResult().fold(
            onSuccess = { response ->
                val profileListing = when (patientInfo) {
                    is PatientInfo.User -> response.clientListing
                    is PatientInfo.Profile -> {
                        // A profile whose id matches no listing shows an error, and no clinic is
                        // loaded.
                        val profileListing = response.profileListings.find {
                            it.patientId == patientInfo.profileId
                        }
                        if (profileListing == null) {
                            uiState.update { it.copy(error = VisibilityState.Visible(errorMessageFactory.map(IllegalStateException("Failed to find profile")))) }
                            return
                        }
                        profileListing
                    }
                }
                val id = profileListing.clinicId.takeIf {
                    it.isNullOrEmpty().not()
                }
                if (id == null) {
                    // A missing id counts as an error only when the client listing is listed, even
                    // when a profile was chosen; otherwise the method returns without changing
                    // state.
                    if (response.clientListing.isListed) {
                        uiState.update {
                            it.copy(
                                error = VisibilityState.Visible(errorMessageFactory.map(IllegalStateException("Missing clinic id")))
                            )
                        }
                    }
                    return
                }
                loadClinicData(profileListing.isListed, id)
            },
            onFailure = { exception ->
                Logger.error(exception, "Failed to get client and patient response")
                uiState.update { it.copy(error = VisibilityState.Visible(errorMessageFactory.map(exception))) }
            },
        )
    }

    private suspend fun loadClinicData(
        isListed: Boolean,
        clinicId: String,
    ) {
        // Information that was already loaded is reused instead of fetched again
        clinicInformation?.let {
            applyClinicInformation(isListed, it)
            return
        }
        clinicRepository.fetchClinic(clinicId).fold(
            onSuccess = { info ->
                clinicInformation = info
                applyClinicInformation(isListed, info)
            },
            onFailure = { exception ->
                Logger.error(exception, "Failed to get clinic information")
                val error = VisibilityState.Visible(errorMessageFactory.map(exception))
                uiState.update {
                    it.copy(error = error)
                }
            },
        )
    }

    private fun applyClinicInformation(isListed: Boolean, info: ClinicInformation) {
        uiState.update {
            // Both times are read inside the update lambda, so a retried update reads them again.
            val today = LocalDate.now()
            val now = LocalDateTime.now()

            // Today's intervals are joined with joinToString's default ", " separator; a day with
            // no intervals gives an empty string.
            val openingHours = info.getOpeningHoursFor(today)
                .joinToString { interval -> intervalFormatter.formatInterval(interval) }
            it.copy(
                name = info.name,
                address = info.address,
                location = info.location,
                consentType = info.consentType,
                phone = info.phoneNumber,
                bookingPhone = info.bookingPhoneNumber,
                sellingPoints = info.sellingPoints,
                isOpen = info.isOpenAt(now),
                hasUrgentCare = info.urgentCareBookingSite != null,
                openingHours = openingHours,
                plannedOpeningHours = info.openingHoursText.orEmpty(),
                text = info.listedExempt,
                loading = false,
                canContactClinic = info.contactClinicEnabled == true && info.contactClinicCategoryId != null,
                region = info.regionCode?.let { code ->
                    Region2.findByName(code)
                } ?: Region2.Unknown,
                isListed = isListed,
                categoryId = info.contactClinicCategoryId,
                categories = info.offers,
            )
        }
    }
}

/**
 * Only the second text varies: the reminder's openTimesDescription, shown as plain text. The other
 * arguments are fixed resource ids.
 */
private fun outsideBusinessHoursMessage(businessHours: BusinessHoursReminder): CommonDialogData = CommonDialogData(
    UiText.ResourceText(2131952877),
    UiText.PlainText(businessHours.openTimesDescription),
    2131230879,
    UiText.ResourceText(2131952876),
    UiText.ResourceText(2131952875),
)
