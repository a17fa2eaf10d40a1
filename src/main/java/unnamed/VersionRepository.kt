/*
 * Decides whether the current SDK version is still supported by comparing it with a minimum
 * version fetched from the API. isSupportedVersion calls getMinimumSupportedVersion, parses both
 * strings with SemanticVersion, and compares them.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.version.VersionEntity

internal class VersionRepository(
    private val versionApi: VersionApi,
    private val currentSdkVersion: String,
) {
    suspend fun getMinimumSupportedVersion(): Result2<String> {
        // A failure from the API is returned unchanged, so it reaches isSupportedVersion callers
        // as is.
        return when (val result = versionApi.fetchMinVersion()) {
            is Result2.Success<VersionEntity> -> Result2.Success(result.value.minimumVersion)
            is Result2.Failure -> result
        }
    }

    suspend fun isSupportedVersion(): Result2<Boolean> {
        return when (val minimumVersionResult = getMinimumSupportedVersion()) {
            is Result2.Success<String> -> {
                val minimumVersion = minimumVersionResult.value

                // A parse failure of either version is returned as Result2.Failure instead of thrown,
                // so callers only handle Result.
                try {
                    val minimumSupportedVersion = SemanticVersion.parse(minimumVersion)
                    val currentVersion = SemanticVersion.parse(currentSdkVersion)

                    // Equal versions count as supported, because the test is >=.
                    Result2.Success(currentVersion >= minimumSupportedVersion)
                } catch (e: IllegalArgumentException) {
                    // The message names only the minimum version, even when currentSdkVersion is
                    // the string that failed to parse.
                    return Result2.Failure("Failed to parse version $minimumVersion", e)
                }
            }

            is Result2.Failure -> minimumVersionResult
        }
    }
}
