/*
 * Holds the vaccines screen state for one patient and category, both read from the required
 * "params" entry of the saved state; construction fails if that entry is missing. UI state starts
 * with blank values and an empty list and is exposed read-only. One-off navigation events go
 * through an event channel. On creation the view model launches VaccinesViewModelTask and asks the
 * repository to refresh the patient's vaccination summary.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VaccinesViewModel(
    private val vaccineRepository: VaccineRepository,
    private val analytics: CommonAnalytics,
    carealot: CarealotClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val params: Parameters = requireNotNull(savedStateHandle.get<Parameters>("params"))

    internal val mutableUiState = MutableStateFlow(VaccinesUiState("", "", emptyList()))
    val uiState = mutableUiState.asStateFlow()

    private val eventChannel = EventChannel<VaccinesEvent>()
    val events = eventChannel.flow

    internal val vaccineDataSource = createDataSource(carealot, params.patientInfo)

    val vaccineCategories = vaccineRepository.observeVaccinationsByCategory(params.patientInfo, params.categoryId)

    init {
        viewModelScope.launch {
            // The task is launched directly in viewModelScope and launch returns at once, so the
            // summary update does not wait for it.
            viewModelScope.launch(block = VaccinesViewModelTask(this@VaccinesViewModel))
            vaccineRepository.updatePatientVaccinationSummary(params.patientInfo)
        }
    }

    /**
     * Back leaves the screen; a pressed vaccine opens its vaccination for this screen's patient.
     */
    fun onAction(action: UserAction3) {
        viewModelScope.launch {
            when (action) {
                UserAction3.UserPressedBack -> eventChannel.send(VaccinesEvent.NavigateBack)
                is UserAction3.UserPressedVaccine ->
                    eventChannel.send(VaccinesEvent.StartVaccination(params.patientInfo, action.vaccineId))
            }
        }
    }
}
