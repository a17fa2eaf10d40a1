package unnamed

import se.elnefen.carealot.internal.data.service.version.VersionEntity

internal class VersionRepository(
    private val versionApi: VersionApi,
    private val currentSdkVersion: String,
) {
    /**
     * Errors from the API pass through unchanged; only a success is reduced to its minimumVersion
     * string.
     */
    suspend fun getMinimumSupportedVersion(): Result<String> {
        return when (val result = versionApi.fetchMinVersion()) {
            is Result.Success<VersionEntity> -> Result.Success(result.value.minimumVersion)
            is Result.Error -> result
        }
    }

    suspend fun isSupportedVersion(): Result<Boolean> {
        return when (val minimumVersionResult = getMinimumSupportedVersion()) {
            is Result.Success<String> -> {
                val minimumVersion = minimumVersionResult.value

                // A parse failure of either version is returned as Result.Error instead of thrown,
                // so callers only handle Result.
                try {
                    val minimumSupportedVersion = SemanticVersion.parse(minimumVersion)
                    val currentVersion = SemanticVersion.parse(currentSdkVersion)

                    // Equal versions count as supported, since the comparison is inclusive.
                    Result.Success(currentVersion >= minimumSupportedVersion)
                } catch (e: IllegalArgumentException) {
                    return Result.Error("Failed to parse version $minimumVersion", e)
                }
            }

            is Result.Error -> minimumVersionResult
        }
    }
}
