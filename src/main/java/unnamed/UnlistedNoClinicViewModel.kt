/*
 * Holds the clinic map state and turns UI actions into analytics tracking, navigation events and
 * clinic loads. The UI passes Action values to handleAction, which runs each one in the view
 * model's coroutine scope. LoadData clears uiState, fetches clinics from the repository, and then
 * sets either the map entries with their bounds or a load error. Navigation is emitted through a
 * separate event channel that the UI collects, apart from the StateFlow that carries screen state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnlistedNoClinicViewModel(
    private val clinicRepository: ClinicRepository,
    private val commonAnalytics: CommonAnalytics,
) : ViewModel() {

    /**
     * Null fields mean not loaded yet: a fresh load resets all three, and afterwards either
     * entries (with bounds when there is at least one) or an error is set, never both.
     */
    data class State(
        val mapBounds: LatLngBounds? = null,
        val mapEntries: ImmutableList<ClinicMapEntry>? = null,
        val clinicLoadError: LoadResult? = null,
    )

    /**
     * The single subtype wraps the Throwable from the failed fetch so the UI can react to it.
     */
    sealed class LoadResult {
        data class ClinicLoadingError(val throwable: Throwable) : LoadResult()
    }

    /**
     * Only loadClinics writes this flow. The UI reads it through the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _navigationEvents = EventChannel<Navigation>()
    val navigationEvents: EventFlow<Navigation> = _navigationEvents.flow

    sealed interface Action {
        data object LoadData : Action
        data object SeekDigitalCareClicked : Action
        data class MarkerClicked(val clinicMapEntry: ClinicMapEntry) : Action
        data class ClinicsExpanded(val clinicsExpanded: Boolean) : Action
    }

    sealed interface Navigation {
        data class ShowClinicDetail(val clinicId: String) : Navigation
        data object NavigateToSeekDigitalCare : Navigation
    }

    fun handleAction(action: Action) {
        // Each action launches its own coroutine. Two quick LoadData actions can therefore
        // overlap, and whichever fetch finishes last decides the final entries or error.
        viewModelScope.launch {
            when (action) {
                Action.SeekDigitalCareClicked -> {
                    commonAnalytics.track(AnalyticsEvents.Listing)
                    _navigationEvents.send(Navigation.NavigateToSeekDigitalCare)
                }

                is Action.MarkerClicked -> {
                    _navigationEvents.send(
                        Navigation.ShowClinicDetail(clinicId = action.clinicMapEntry.clinicId)
                    )
                }

                is Action.ClinicsExpanded -> {
                    // Only expanding is tracked; collapsing sends nothing.
                    if (action.clinicsExpanded) {
                        commonAnalytics.track(AnalyticsEvents.Expanded)
                    }
                }

                Action.LoadData -> {
                    loadClinics()
                }
            }
        }
    }

    /**
     * Resetting to a fresh State first clears old entries, bounds and error, so the UI sees the
     * not-loaded state while the fetch suspends.
     */
    private suspend fun loadClinics() {
        _uiState.update {
            State()
        }

        clinicRepository
            .fetchClinics()
            .onSuccess { clinicInformation ->
                val mapEntries = clinicInformation
                    .map { clinicInformation ->
                        with(clinicInformation) {
                            ClinicMapEntry(
                                clinicId = clinicId,
                                latLng = LatLng(
                                    location.latitude, location.longitude
                                ),
                                address = address,
                                phoneNumber = phoneNumber
                            )
                        }
                    }

                // LatLngBounds.Builder.build throws when no point was included, so an empty list
                // yields null bounds instead. For example, entries at (1,2) and (3,4) give
                // southwest (1,2) and northeast (3,4).
                val mapBounds = if (mapEntries.isEmpty()) null else mapEntries
                    .fold(LatLngBounds.Builder()) { builder, mapEntry ->
                        builder.include(mapEntry.latLng)
                    }.build()

                // clinicLoadError remains null from the reset, so a success never carries an error
                // alongside the entries.
                _uiState.update { state ->
                    state.copy(
                        mapEntries = mapEntries.toPersistentList(),
                        mapBounds = mapBounds
                    )
                }
            }.onFailure { error ->
                Logger.error(error, "Loading clinics failed.")
                // Entries and bounds stay null from the reset, so the UI sees only the error.
                _uiState.update { state ->
                    state.copy(clinicLoadError = LoadResult.ClinicLoadingError(error))
                }
            }
    }
}
