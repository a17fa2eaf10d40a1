/*
 * Declares one suspending Retrofit GET for the minimum Android SDK version.
 */
package unnamed

import retrofit2.http.GET
import se.elnefen.carealot.internal.data.service.version.VersionEntity

internal interface VersionApi {
    @GET("/version/min/sdk/android")
    suspend fun fetchMinVersion(): Result2<VersionEntity>
}
