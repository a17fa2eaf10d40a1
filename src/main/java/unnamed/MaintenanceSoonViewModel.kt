package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MaintenanceSoonViewModel(
    private val carealot: CarealotImpl,
    private val bannerManager: BannerManager
) : CloseableViewModel() {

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
            carealot.getMaintenanceStatus()
                .collect { maintenanceOptional ->
                    findMaintenance(maintenanceOptional)?.let { maintenance ->
                        if (maintenance.isStartingSoon()) {
                            _uiState.update {
                                it.copy(
                                    fromHours = Maintenance.Period.formatTime(maintenance.startTime),
                                    toHours = Maintenance.Period.formatTime(maintenance.endTime),
                                )
                            }
                        }

                        // Update banner state
                        BannerVisibilityPolicy.updateBannerState(maintenance, bannerManager)
                    }
                }
        }
    }
}
