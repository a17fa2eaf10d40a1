/*
 * Watches the maintenance status stream and keeps two things in step with it: the formatted start
 * and end times in uiState, and the MAINTENANCE entries in the banner queue. Collection starts in
 * init and runs in viewModelScope, so it stops when the ViewModel is cleared. action lets the UI
 * remove the banner when the user closes it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MaintenanceEarlyViewModel2(
    private val carealot: CarealotApi,
    private val commonBannerManager: BannerQueue
) : ViewModel() {
    sealed class Event {
        data object CloseClicked : Event()
    }

    private val _uiState = MutableStateFlow(
        UiState()
    )

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The banner's close: the maintenance banner that shows is removed. */
    fun action(event: Event = Event.CloseClicked) {
        // The when covers the sealed Event, so any new event type must be handled here for the
        // code to compile.
        when (event) {
            Event.CloseClicked -> commonBannerManager.removeBanner(BannerTypes.MAINTENANCE)
        }
    }

    /**
     * Both times are empty strings until the first non-null model arrives, and they keep their
     * last values when a later model is null.
     */
    data class UiState(
        val startFormattedTime: String = "",
        val endFormattedTime: String = ""
    )

    init {
        viewModelScope.launch {
            carealot.getMaintenanceStatus().collect {
                // A null model skips the state update and goes to the first branch below.
                val model = findMaintenance(it)

                // Keep the formatted maintenance window in the UI state
                if (model != null) {
                    _uiState.update { currentState ->
                        val startFormattedTime =
                            AvailabilityState.Maintenance.formatDateTime(model.start)
                        val endFormattedTime = AvailabilityState.Maintenance.formatDateTime(model.end)
                        currentState.copy(
                            startFormattedTime = startFormattedTime,
                            endFormattedTime = endFormattedTime
                        )
                    }
                }

                when {
                    // If the payload is null, remove the MAINTENANCE banner
                    model == null -> {
                        commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE)
                        commonBannerManager.removeBanner(BannerTypes.MAINTENANCE)
                    }

                    // Add the MAINTENANCE banner
                    model.startsWithinAnHour() && !model.startsWithinSixMinutes() -> {
                        commonBannerManager.addBannerType(BannerTypes.MAINTENANCE)
                    }

                    // Remove the MAINTENANCE banner type
                    model.startsWithinSixMinutes() -> {
                        commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE)
                    }

                    // Otherwise, default to removing the MAINTENANCE banner type
                    else -> {
                        commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE)
                        commonBannerManager.removeBanner(BannerTypes.MAINTENANCE)
                    }
                }

            }
        }
    }
}
