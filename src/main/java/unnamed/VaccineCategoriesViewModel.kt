/*
 * Holds the vaccine categories screen state for one patient, whose info comes from saved-state
 * params, and turns user actions into navigation events on effects. On creation it starts three
 * coroutines. The first clears the upcoming-vaccines loading flag on each summary emission. The
 * second merges the profile-name source with the summary into the view state. The third asks the
 * repository to update the patient's vaccination summary.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VaccineCategoriesViewModel(
    private val repository: VaccineRepository,
    private val errorMessageFactory: ErrorMapper,
    carealot: CarealotClient,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws IllegalArgumentException at construction when the navigation arguments carry no
     * params, so the model never exists without patient info.
     */
    private val params = requireNotNull(savedStateHandle.get<VaccineCategoriesParams>("params"))
    private val state = MutableStateFlow(ViewState(emptyList(), "", true, VisibilityState.Hidden, emptyList(), true))
    val uiState: StateFlow<ViewState> = state.asStateFlow()
    private val actions = EventChannel<VaccineNavigation>()
    val effects = actions.flow

    private val categories =
        createDataSource(carealot, params.patientInfo)
    private val summary = repository.observeVaccinationSummary(params.patientInfo)

    init {
        viewModelScope.launch {
            state.update { it.copy(showCategoriesLoadingIndicator = true) }
            // Any emission, success or failure, ends the upcoming-vaccines loading state, because
            // the block ignores the value.
            summary.collectLatest {
                state.update { current -> current.copy(isLoadingUpcomingVaccines = false) }
            }
        }
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either changes. For example, a new profile name with an unchanged summary re-applies
            // that same summary.
            combine(categories, summary) { profileName, summaryResponse ->
                profileName to summaryResponse
            }.collect { (profileName, result) ->
                // A failed summary shows the error dialog and clears the upcoming doses; the categories
                // shown before stay.
                state.update {
                    // On success both categories and upcoming doses come from the summary value;
                    // the first combined flow supplies only the profile name.
                    when (result) {
                        is Result2.Success -> it.copy(
                            categories = result.value.categories,
                            profileName = profileName,
                            showCategoriesLoadingIndicator = false,
                            upcomingVaccines = result.value.upcomingDoses,
                        )
                        is Result2.Failure -> it.copy(
                            profileName = profileName,
                            showCategoriesLoadingIndicator = false,
                            upcomingVaccines = emptyList(),
                            errorDialogState = VisibilityState.Visible(errorMessageFactory.map(result.error)),
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            // Launched separately so the update runs alongside the two collectors rather than
            // after them.
            repository.updatePatientVaccinationSummary(params.patientInfo)
        }
    }

    fun handleAction(action: VaccineCategoriesAction) {
        viewModelScope.launch {
            when (action) {
                is VaccineCategoriesAction.VaccineSelected -> {
                    // The category id is taken directly from action.code, whereas
                    // VaccineCodeSelected reads vaccineId from its code object.
                    actions.send(VaccineNavigation.NavigateToVaccineList(categoryId = action.code, patientInfo = params.patientInfo))
                }
                is VaccineCategoriesAction.BackClicked -> {
                    actions.send(VaccineNavigation.NavigateBack)
                }
                is VaccineCategoriesAction.ErrorDialogDismissed -> {
                    // Dismissing the error leaves the screen: the back event goes out first, then
                    // the dialog is hidden so it does not reappear if the state is observed again.
                    actions.send(VaccineNavigation.NavigateBack)
                    state.update {
                        it.copy(errorDialogState = VisibilityState.Hidden)
                    }
                }
                is VaccineCategoriesAction.VaccineCodeSelected -> {
                    actions.send(VaccineNavigation.NavigateToVaccine(vaccineId = action.code.vaccineId, patientInfo = params.patientInfo))
                }
            }
        }
    }
}
