/*
 * Keeps the maintenance banner and its end time in step with the maintenance status stream. A
 * collection started in init and tied to the view model's scope handles each status emission. For
 * each one it looks up a maintenance event, stores the event's formatted end time in uiState, and
 * adds the banner to or removes it from the shared BannerQueue.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model that manages the state of the maintenance banner.
 */
class MaintenanceSoonViewModel(
    private val carealot: CarealotApi,
    private val commonBannerManager: BannerQueue,
) : ViewModel() {

    private val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            carealot.getMaintenanceStatus().collect { availability ->
                val maintenanceEvent = findMaintenance(availability)
                // When no event is found, the previous end time is kept, not cleared; before the
                // first event it is empty.
                if (maintenanceEvent != null) {
                    mutableState.update { uiState ->
                        uiState.copy(
                            endFormattedTime =
                            AvailabilityState.Maintenance.formatDateTime(
                                maintenanceEvent.end,
                            ),
                        )
                    }
                }
                when {
                    // The banner is shown only when the event starts within six minutes; e.g. an
                    // event starting in 30 minutes is removed by the next branch, and one starting
                    // in 3 minutes is added.
                    maintenanceEvent == null ->
                        commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE_SOON)
                    maintenanceEvent.startsWithinAnHour() &&
                            !maintenanceEvent.startsWithinSixMinutes() ->
                        commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE_SOON)
                    maintenanceEvent.startsWithinSixMinutes() ->
                        commonBannerManager.addBannerType(BannerTypes.MAINTENANCE_SOON)
                    else -> commonBannerManager.removeBannerType(BannerTypes.MAINTENANCE_SOON)
                }
            }
        }
    }

    data class UiState(
        val endFormattedTime: String = ""
    )
}
