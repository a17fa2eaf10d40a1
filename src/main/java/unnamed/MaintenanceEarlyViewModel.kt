/*
 * Shows the from and to times of an upcoming maintenance, fed by collecting the maintenance status
 * stream for as long as the view model lives. Each emission picks one maintenance with
 * findMaintenance, copies its formatted start and end into the state flow when its start-time
 * checks pass, and hands it to BannerVisibilityPolicy. dismissNotice launches
 * MaintenanceEarlyActionContinuation with the close event.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MaintenanceEarlyViewModel(
    private val carealot: CarealotApi,
    internal val bannerManager: BannerManager
) : ViewModel() {
    /**
     * Both times start empty and stay empty until a maintenance passes the window check, and later
     * emissions never reset them.
     */
    private val timesState = MutableStateFlow(
        State(
            fromHours = "",
            toHours = ""
        )
    )
    val timesFlow = timesState.asStateFlow()

    init {
        viewModelScope.launch {
            carealot.getMaintenanceStatus().collect { maintenanceList ->
                val maintenance = findMaintenance(maintenanceList)
                maintenance?.let { maintenance ->
                    if (maintenance.startsWithinAnHour() && !maintenance.startsWithinSixMinutes()) {
                        timesState.update {
                            it.copy(
                                fromHours = AvailabilityState.Maintenance.formatDateTime(maintenance.start),
                                toHours = AvailabilityState.Maintenance.formatDateTime(maintenance.end)
                            )
                        }
                    }
                    // Runs for every found maintenance, even when the times were not updated.
                    BannerVisibilityPolicy.applyTo(maintenance, bannerManager)
                }
            }
        }
    }

    fun dismissNotice() {
        viewModelScope.launch(block = MaintenanceEarlyActionContinuation(ViewEvent.CloseButtonClicked, this))
    }

    sealed class ViewEvent {
        data object CloseButtonClicked : ViewEvent()
    }

    data class State(
        val fromHours: String,
        val toHours: String
    )
}
