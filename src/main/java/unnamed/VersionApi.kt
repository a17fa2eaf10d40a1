package unnamed

import se.elnefen.carealot.internal.data.service.version.VersionEntity

internal interface VersionApi {
    /**
     * Fixed path that returns the minimum Android version as a VersionEntity.
     */
    @Zt0("/version/min/sdk/android")
    suspend fun fetchMinVersion(): Result2<VersionEntity>
}
