/*
 * Fetches downtime events from a configured URL and publishes the latest successful list through a
 * state flow that starts empty. A missing URL returns an empty success without touching the flow.
 */
package se.elnefen.carealot.internal.maintenance

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.MaintenanceApi
import unnamed.Result2
import unnamed.Logger

internal class DowntimeService(
    private val maintenanceApi: MaintenanceApi,
    private val maintenanceUrl: String?,
) {
    private val mutableEvents = MutableStateFlow<List<DowntimeEvent>>(emptyList())
    val events = mutableEvents.asStateFlow()

    suspend fun refreshMaintenanceHours(): Result2<List<DowntimeEvent>> {
        val url = maintenanceUrl
        if (url == null) {
            Logger.warn("No downtime.json maintenance URL is set in CarealotConfig")
            return Result2.Success(emptyList())
        }

        // A failure is returned unchanged and leaves the previously published list in place.
        return when (val result = maintenanceApi.fetchMaintenanceEvents(url)) {
            is Result2.Success -> {
                mutableEvents.value = result.value.events
                Result2.Success(result.value.events)
            }
            is Result2.Failure -> result
        }
    }
}
