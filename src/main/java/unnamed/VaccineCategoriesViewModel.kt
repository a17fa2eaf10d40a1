package unnamed

import androidx.lifecycle.SavedStateHandle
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
    carealot: CarealotApi,
    savedStateHandle: SavedStateHandle
) : CloseableViewModel() {
    /**
     * Throws IllegalArgumentException when "params" is absent, so the view model can't be built
     * without patient info.
     */
    private val params = requireNotNull(savedStateHandle.get<VaccinationsParams>("params"))
    /**
     * Both loading flags start true and stay true until their flows emit.
     */
    private val state = MutableStateFlow(ViewState(emptyList(), "", true, VisibilityState.Hidden, emptyList(), true))
    val uiState: StateFlow<ViewState> = state.asStateFlow()
    private val actions = EventChannel<VaccineNavigation>()
    val effects = actions.flow

    private val categories =
        vaccineCategories(carealot, params.patientInfo)
    private val summary = repository.summary(params.patientInfo)

    init {
        viewModelScope.launch {
            state.update { it.copy(showCategoriesLoadingIndicator = true) }
            // The first summary emission clears isLoadingUpcomingVaccines, and nothing in this
            // class sets it back to true.
            summary.collectLatest {
                state.update { current -> current.copy(isLoadingUpcomingVaccines = false) }
            }
        }
        viewModelScope.launch {
            // combine waits until categories and summary have each emitted once, then re-zips on
            // every later emission from either flow.
            combine(categories, summary) { categoryResponse, summaryResponse ->
                Result.zip(categoryResponse, summaryResponse) { a, b ->
                    a to b
                }
            }.collect { result ->
                state.update { it.copy(categories = result.categories) }
            }
        }
        viewModelScope.launch {
            repository.upcoming(params.patientInfo)
        }
    }

    fun handleAction(action: ActionHandler) {
        // Sends run in viewModelScope, so they stop once the view model is cleared.
        viewModelScope.launch {
            when (action) {
                is ActionHandler.VaccineSelected -> {
                    actions.send(VaccineNavigation.NavigateToVaccine(params.patientInfo, action.code))
                }
                is ActionHandler.BackClicked -> {
                    actions.send(VaccineNavigation.NavigateBack)
                }
                is ActionHandler.ErrorDialogDismissed -> {
                    // Back is sent before the dialog state is cleared.
                    actions.send(VaccineNavigation.NavigateBack)
                    state.update {
                        it.copy(errorDialogState = VisibilityState.Hidden)
                    }
                }
                is ActionHandler.VaccineCodeSelected -> {
                    actions.send(VaccineNavigation.NavigateToVaccineCode(params.patientInfo, action.code.value))
                }
            }
        }
    }
}
