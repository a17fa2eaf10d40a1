package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The tab the clinic list opens on; the list screen's tabs follow this order.
 */
typealias ViewType = ClinicSelectionViewModel.Tab

/**
 * The enlist flow's clinic selection: the clinics of the patient's county, loaded each time the
 * screen is shown (loadClinicJobData folds each result into the state); a clicked clinic is handed
 * on by its id.
 */
class ClinicSelectionViewModel(
    private val logic: ClinicSelectionLogic,
) : ViewModel() {

    enum class Tab { List, Map }

    sealed interface Action {
        data object ScreenShown : Action

        data class ClinicClicked(val clinicId: String) : Action
    }

    sealed interface Event {
        data class ClinicSelected(val clinicId: String) : Event
    }

    /**
     * clinicsText: the clinics' county names, the region the list is headed with.
     */
    data class State(
        val isLoading: Boolean = true,
        val clinicsText: String = "",
        val clinics: ImmutableList<Clinic> = persistentListOf(),
        val error: Throwable? = null,
    )

    val state = MutableStateFlow(State())
    val uiState = state.asStateFlow()

    private val eventChannel = EventChannel<Event>()
    val events = eventChannel.flow

    private var job: Job? = null

    fun onAction(action: Action) {
        when (action) {
            is Action.ScreenShown -> {
                job?.cancel()
                job = viewModelScope.launch { onLoadData() }
            }

            is Action.ClinicClicked -> viewModelScope.launch {
                eventChannel.send(Event.ClinicSelected(action.clinicId))
            }
        }
    }

    private suspend fun onLoadData() {
        state.update { it.copy(isLoading = true, error = null) }
        logic.getRegionalClinics().collect { loadClinicJobData(it) }
    }
}
