/*
 * Drives a clinic information screen and its patient-listing flow. On creation it loads the clinic
 * named in the saved "parameters" arguments and merges it with the patient listing into one UI
 * state flow; a failed load shows as a visible error state. UI events arrive through handleAction,
 * each handled in its own coroutine, and one-shot navigation results leave through the events
 * channel. Signing gathers adult and child patient ids and asks the sign use case for a result,
 * and the BankIdFinished event later runs verification, which opens a confirmation dialog on a
 * Completed status.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignMode
import unnamed.ListingEffect.*
import unnamed.ListingEvent.*

internal class ListingClinicInformationViewModel(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val errorMessageFactory: ErrorMapper2,
    private val intervalFormatter: IntervalFormatter,
    private val commonAnalytics: EventDispatcher,
    private val signListingUseCase: SignListingUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    // requireNotNull throws during construction if the saved state lacks "parameters", so the view
    // model cannot exist without them.
    internal val listingArguments: ClinicParams = requireNotNull(savedStateHandle.get<ClinicParams>("parameters"))
    private val eventChannel: EventChannel<ListingEffect> = EventChannel()
    val events: EventFlow<ListingEffect> = eventChannel.flow

    // The initial state is passed positionally, so these values depend on the constructor's
    // parameter order of ListingClinicInformationUiState.
    private val state: MutableStateFlow<ListingClinicInformationUiState> = MutableStateFlow(
        ListingClinicInformationUiState(
            "",
            "",
            "",
            "",
            emptyList(),
            null,
            false,
            "",
            "",
            true,
            VisibilityState.Hidden,
            false,
            null
        )
    )

    val stateFlow = state.asStateFlow()

    init {
        // Launched from init, so loading runs once per view model instance; stateFlow shows the
        // initial state until it finishes.
        viewModelScope.launch { loadClinicInformation(listingArguments.clinicId) }
    }

    internal suspend fun loadClinicInformation(id: String) {
        clinicRepository.fetchClinic(id)
            .onSuccess { clinic ->
                val listingsResult = listingRepository.fetchPatientListing(false)
                // A failed listing fetch becomes null instead of failing the whole load, so
                // showListingButton then depends on hasFlaggedListing(null).
                val listing = listingsResult.toResult().getOrNull()
                state.update { it ->
                    it.copy(
                        clinicId = clinic.clinicId,
                        address = clinic.address,
                        name = clinic.name,
                        phoneNumber = clinic.phoneNumber,
                        offers = clinic.offers,
                        location = clinic.location,
                        isOpen = clinic.isOpenAt(LocalDateTime.now()),
                        openingHours = clinic.getOpeningHoursFor(LocalDate.now()).joinToString { intervalFormatter.formatInterval(it) },
                        openingHoursText = clinic.openingHoursText,
                        isLoading = false,
                        showListingButton = PatientListingUtils.hasFlaggedListing(listing) && listingArguments.showListingButton,
                    )
                }
            }
            .onFailure { error ->
                Logger.logError(error, "Failed to get clinic information")
                // On failure only visibility changes, so every other field keeps its previous
                // value.
                state.update {
                    it.copy(visibility = VisibilityState.VisibleState(errorMessageFactory.map(error)))
                }
            }
    }

    private suspend fun signPatientListing(origin: ListingOrigin) {
        // A non-Success listing result gives null listings, which makes adultId null and
        // childrenIds empty.
        val listings = (listingRepository.fetchPatientListing(false) as? Result2.Success)?.value
        val adultId =
            listings?.listings?.firstOrNull { it.patientType == PatientType.Adult }?.patientId

        // Children are every non-Adult entry whose listingPossible is true; only the first Adult
        // entry counts as the adult.
        val childrenIds =
            listings?.listings?.filter { it.patientType != PatientType.Adult && it.listingPossible }
                ?.map { it.patientId } ?: listOf()

        val auto = FeatureFlags.get(FeatureToggles.automate1177Listing)
        // Auto when the automate1177Listing flag is on, otherwise Plain.
        val mode = if (auto) SignMode.Auto else SignMode.Plain

        // A missing adult id is still passed, as an empty string, so the adult list always holds
        // exactly one element.
        when (val result = signListingUseCase.signListing(
            listOf(adultId ?: ""),
            childrenIds,
            origin,
            mode
        )) {

            is Result2.Success -> {
                // Any SignResult other than Listing1177 or Start sends no event.
                when (val type = result.value) {
                    is SignResult.Listing1177 -> {
                        val data = with(type) {
                            // Inside with(type), listingOrigin is the result's own origin, not the
                            // origin parameter of signPatientListing.
                            NavigateToListingForm(clinicName, listingUrl, numberOfListedPatients, listingOrigin)
                        }
                        eventChannel.send(data)
                    }

                    is SignResult.Start -> {
                        // The BankIdFinished event handled in handleAction runs verifyListing.
                        val data = NavigateToSignWithBankId(type.entity.url)
                        eventChannel.send(data)
                    }

                    else -> {
                    }
                }
            }

            is Result2.Failure -> {
                // Sign failures are mapped to a message and sent as an event; state is not
                // changed.
                val data = NavigateToErrorDialog(errorMessageFactory.map(result.error))
                eventChannel.send(data)
            }
        }
    }

    private suspend fun verifyListing() {
        val listings = (listingRepository.fetchPatientListing(false) as? Result2.Success)?.value
        // The clinic name comes from the listing fetched just above; if that fetch fails,
        // getClinicName receives null.
        val clinicName = PatientListingUtils.getClinicName(listings)
        signListingUseCase.verifyListing().toResult()
            .onSuccess {
                // Only a Completed status opens the dialog; any other status leaves state unchanged.
                if (it is SignStatus.Completed) {
                    state.update { it ->
                        it.copy(
                            dialog = CommonDialogData(
                                title = UiText.ResourceText(R.string.sign_listing_under_step),
                                description = UiText.ResourceText(
                                    R.string.under_steps,
                                    clinicName
                                ),
                                icon = R.drawable.ic_dialog_confirmation
                            )
                        )
                    }
                }
            }
            .onFailure {
                // Verification failures are logged and sent as an error dialog event, while state
                // stays untouched.
                Logger.logError(it, "Failed to verify listing")
                eventChannel.send(NavigateToErrorDialog(errorMessageFactory.map(it)))
            }
    }

    fun handleAction(action: ListingEvent) {

        // Each action runs in its own coroutine in viewModelScope, so actions sent in quick
        // succession can overlap and their events may arrive out of order.
        viewModelScope.launch {
            when (action) {
                is Load -> {
                    // Load closes the listing with the original origin and the current clinic
                    // name; a failed fetch only writes a log entry and sends no event.
                    listingRepository.fetchPatientListing(false).toResult()
                        .onSuccess {
                            val data =
                                CloseListing(
                                    listingArguments.origin,
                                    PatientListingUtils.getClinicName(it)
                                )
                            eventChannel.send(data)

                        }
                        .onFailure { error ->
                            Logger.logError(error, "Failed to get listing response")
                        }
                }

                is Start -> {
                    if (FeatureFlags.get(FeatureToggles.automate1177Listing)) {
                        // clinicId is read from the current state, which still holds its initial
                        // value until the clinic load succeeds.
                        eventChannel.send(NavigateToStartListingFragment(stateFlow.value.clinicId))
                    } else {
                        val listing =
                            (listingRepository.fetchPatientListing(false) as? Result2.Success)?.value
                        // For example, if any child listing has listingPossible true, the user
                        // first picks a profile; if none does, or the fetch fails, signing starts
                        // directly.
                        val startFirstListing = listing?.let {
                            PatientListingUtils.getChildListings(it)
                                .firstOrNull { listing -> listing?.listingPossible == true }
                        }

                        if (startFirstListing != null) {
                            eventChannel.send(
                                NavigateToSelectProfileToList(
                                    listingArguments.origin,
                                    stateFlow.value.clinicId
                                )
                            )
                        } else {
                            signPatientListing(listingArguments.origin)
                        }
                    }
                    // Tracked after whichever branch ran, so with direct signing it fires only
                    // after signPatientListing returns.
                    commonAnalytics.track(ListingSelectionOpened)
                }

                is Call -> {
                    val data = StartPhoneCallIntent(action.phoneNumber)
                    eventChannel.send(data)
                }

                is Back -> {
                    // Back is tracked before navigating, while Dismiss navigates without tracking.
                    commonAnalytics.track(ListingSelectionClosed)
                    eventChannel.send(NavigateBack)
                }

                is BankIdFinished -> verifyListing()
                is Dismiss -> eventChannel.send(NavigateBack)
                else -> {}
            }
        }
    }
}
