package unnamed

import retrofit2.http.GET as GetEndpoint
import se.elnefen.service.entity.AppVersionEntity

interface AppVersionService {
    /**
     * Fetches the minimum Android version, with the result wrapped in Result2.
     */
    @GetEndpoint("/version/min/android")
    suspend fun getAndroidMinVersion(): Result2<AppVersionEntity>
}
