/*
 * Turns the maintenance status stream into the hours a soon-starting warning shows and into the
 * banner's visibility. From construction it collects carealot's status lists and takes the first
 * maintenance window through findMaintenance. The window's formatted start and end go into the
 * state only when startsWithinSixMinutes holds. Every window found is passed to
 * BannerVisibilityPolicy, whatever its timing.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MaintenanceSoonWarningViewModel(
    private val carealot: CarealotImpl,
    private val bannerManager: BannerManager
) : ViewModel() {

    data class State(
        val fromHours: String,
        val toHours: String,
    )

    /**
     * Hours stay empty until a maintenance that is starting soon arrives.
     */
    private val _uiState = MutableStateFlow<State>(State("", ""))
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    init {
        /**
         * Collects for the view model's whole lifetime and stops when viewModelScope is cancelled.
         */
        viewModelScope.launch {
            // A status list with no maintenance changes neither the hours nor the banner.
            carealot.getMaintenanceStatus()
                .collect { maintenanceOptional ->
                    findMaintenance(maintenanceOptional)?.let { maintenance ->
                        if (maintenance.startsWithinSixMinutes()) {
                            // Hours set earlier are only overwritten by a later soon-starting
                            // window; nothing here clears them back to empty.
                            _uiState.update {
                                it.copy(
                                    fromHours = AvailabilityState.Maintenance.formatDateTime(maintenance.start),
                                    toHours = AvailabilityState.Maintenance.formatDateTime(maintenance.end),
                                )
                            }
                        }

                        // Update banner state
                        BannerVisibilityPolicy.applyTo(maintenance, bannerManager)
                    }
                }
        }
    }
}
