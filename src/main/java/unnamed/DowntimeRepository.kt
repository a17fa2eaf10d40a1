package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * The SDK's version gate as the session service reads it: whether this SDK version is still
 * supported, the stored "sdk_version_disabled" mark that SdkPreferences.isSdkVersionDisabled
 * reads, and each change of that mark.
 */
internal class DowntimeRepository(
    private val versionRepository: VersionRepository,
    private val sdkPreferences: SdkPreferences,
) {
    private val disabled = MutableStateFlow(sdkPreferences.isSdkVersionDisabled())

    suspend fun fetchSdkStatus(): Result2<Boolean?> = versionRepository.isSupportedVersion()

    /**
     * Checks the version again and stores the answer; a failed check leaves the stored mark.
     */
    suspend fun refresh() {
        val result = fetchSdkStatus()
        if (result is Result2.Success) {
            val supported = result.value != false
            // The mark is the version code it was set for, so an update of the app clears it.
            sdkPreferences.getPreferences().edit()
                .putLong("sdk_version_disabled", if (supported) -1L else sdkPreferences.applicationInfoProvider.getVersionCode())
                .apply()
            disabled.value = !supported
        }
    }

    /**
     * Emits each change of the version gate after the current one.
     */
    fun observeStatus(): Flow<Boolean> = disabled.drop(1)
}
