package unnamed

import retrofit2.http.GET
import retrofit2.http.Url
import se.elnefen.carealot.internal.maintenance.Events
import se.elnefen.service.entity.AppVersionEntity

interface AppVersionService {
    /**
     * Fetches the minimum Android version, with the result wrapped in Result2.
     */
    @GET("/version/min/android")
    suspend fun getAndroidMinVersion(): Result2<AppVersionEntity>
}

/**
 * Reads the downtime events from the maintenance URL the configuration names.
 */
internal interface MaintenanceApi {
    @GET
    suspend fun fetchMaintenanceEvents(@Url url: String): Result2<Events>
}
