package unnamed

import com.datadog.android.api.SdkCore

class SdkCoreWrapper(
    sdkCore: RemoteConfigStore,
) {
    /**
     * Exposes the given store only through its SdkCore type.
     */
    val sdkCore: SdkCore = sdkCore
}
