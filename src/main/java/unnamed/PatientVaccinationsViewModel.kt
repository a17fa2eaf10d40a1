/*
 * Drives a screen that lists one vaccine's doses for a patient, taken from navigation arguments in
 * the saved state. The vaccine summary flow and that vaccine's vaccinations flow are combined into
 * one UI state, while a separate collector fills in the patient's name from the account.
 * Refreshing launches the combined collector first and then asks the repository to sync the
 * summary and the vaccinations, so synced data arrives through the observed flows. User actions
 * become navigation events sent on an event channel, and add-dose is also tracked in analytics.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.vaccine.models.SummaryVaccine
import se.elnefen.vaccine.models.Vaccination

private const val PARAMS = "params"

internal class PatientVaccinationsViewModel(
    private val vaccineRepository: VaccineRepository,
    private val errorMessageFactory: ErrorMapper2,
    private val analytics: EventDispatcher,
    carealot: CarealotApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction throws IllegalArgumentException when the saved state has no params entry, so
     * the screen must always be opened with them.
     */
    private val navArgs = requireNotNull(savedStateHandle.get<PatientVaccinationsParams>(PARAMS))

    /**
     * Starts with empty texts and lists and a hidden error dialog until the first combined
     * emission replaces them.
     */
    private val uiState = MutableStateFlow(
        VaccinationState("", emptyList(), emptyList(), false, true, "", VisibilityState.Hidden, ""),
    )

    private val actionChannel = EventChannel<NavigationEvent4>()
    val effects: EventFlow<NavigationEvent4> = actionChannel.flow

    private val patientSession = carealot.patientSession(navArgs.patientInfo)

    /**
     * Both observers use the profileId argument as the vaccine id, and the same id goes into the
     * sync call and the navigation events.
     */
    private val summaryVaccinesFlow = vaccineRepository.observeVaccineSummary(
        patientInfo = navArgs.patientInfo,
        vaccineId = navArgs.profileId,
    )

    private val vaccinationsFlow = vaccineRepository.observeVaccinationsForVaccine(
        patientInfo = navArgs.patientInfo,
        vaccineId = navArgs.profileId,
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshVaccinations()
        }
        // The patient's name: the account's own for the user, else its child profile's.
        viewModelScope.launch {
            carealot.observeAccount().collect { account ->
                val name = when (val patient = navArgs.patientInfo) {
                    is PatientInfo.User -> account?.name
                    is PatientInfo.Profile -> account?.profiles?.find { it.id == patient.profileId }?.name
                }
                // A missing account or an unmatched profile id gives an empty name rather than
                // null.
                uiState.update { it.copy(patientName = name.orEmpty()) }
            }
        }
    }

    // Starts observing the stored data, then syncs the summary and the vaccinations.
    private suspend fun refreshVaccinations() {
        // The collection never ends, so it runs in its own coroutine, launched before the sync
        // calls below so they are not blocked by it.
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // one emits, pairing it with the other's latest value.
            summaryVaccinesFlow.combine(vaccinationsFlow) { summaryVaccineListResult, vaccinationListResult ->

                var errorDialogState: VisibilityState = VisibilityState.Hidden
                var summaryVaccine: SummaryVaccine? = null
                when (summaryVaccineListResult) {
                    is Result2.Success -> {
                        summaryVaccine = summaryVaccineListResult.data
                    }

                    is Result2.Failure -> {
                        errorDialogState = VisibilityState.Visible(
                            errorMessageFactory.map(
                                summaryVaccineListResult.error,
                            ),
                        )
                    }
                }

                var vaccinations: List<Vaccination> = emptyList()
                when (vaccinationListResult) {
                    is Result2.Success -> {
                        // Doses are shown in ascending id order.
                        vaccinations = vaccinationListResult.data.sortedBy { it.id }
                    }

                    is Result2.Failure -> {
                        // If both results fail, this message wins because it is assigned last.
                        errorDialogState = VisibilityState.Visible(
                            errorMessageFactory.map(
                                vaccinationListResult.error,
                            ),
                        )
                    }
                }

                // Each emission overwrites these fields, so a failed result clears earlier data to an
                // empty name, link or list; "no doses" shows only for a loaded, empty list.
                uiState.update { uiState ->
                    uiState.copy(
                        errorDialogState =
                        errorDialogState,
                        vaccineName = summaryVaccine?.name ?: "",
                        readMoreUrl = summaryVaccine?.readMoreLink ?: "",
                        showLoadingVaccinations = false,
                        showNoDosesAddedYet = vaccinationListResult is Result2.Success && vaccinations.isEmpty(),
                        vaccinations =
                        vaccinations,
                    )
                }
            }.collect()
        }

        // The two syncs run one after the other: the vaccinations sync starts only once the
        // summary sync has returned.
        vaccineRepository.updatePatientVaccinationSummary(navArgs.patientInfo)

        vaccineRepository.updatePatientVaccinations(
            patientInfo = navArgs.patientInfo,
            vaccineId = navArgs.profileId,
        )
    }

    /**
     * Each action runs in its own coroutine, so the caller is never blocked by a suspended send.
     */
    fun handleAction(action: ScreenAction) {
        viewModelScope.launch {
            when (action) {
                is ScreenAction.UserPressedAddDose -> {
                    analytics.track(CareEvent.VaccineAddDose(navArgs.profileId))
                    actionChannel.send(
                        NavigationEvent4.NavigateToAddDose(
                            vaccineId = navArgs.profileId,
                            patientInfo = navArgs.patientInfo,
                        ),
                    )
                }

                is ScreenAction.UserPressedEditVaccination -> {
                    actionChannel.send(
                        NavigationEvent4.NavigateToEditDose(
                            vaccineId = navArgs.profileId,
                            vaccinationId = action.vaccinationId,
                            patientInfo = navArgs.patientInfo,
                        ),
                    )
                }

                is ScreenAction.UserPressedNavigateBack -> {
                    actionChannel.send(NavigationEvent4.NavigateBack)
                }

                is ScreenAction.UserConfirmedErrorDialog -> {
                    // Confirming the error leaves the screen and also hides the dialog in the
                    // state.
                    actionChannel.send(NavigationEvent4.NavigateBack)
                    uiState.update {
                        it.copy(errorDialogState = VisibilityState.Hidden)
                    }
                }

                is ScreenAction.ReadMore -> {
                    actionChannel.send(NavigationEvent4.OpenReadMoreLink(action.url))
                }
            }
        }
    }
}
