package unnamed

import retrofit2.http.GET
import retrofit2.http.Url
import se.elnefen.carealot.internal.maintenance.Events

/**
 * Reads the downtime events from the maintenance URL the configuration names.
 */
internal interface MaintenanceApi {
    @GET
    suspend fun fetchMaintenanceEvents(@Url url: String): Result2<Events>
}
