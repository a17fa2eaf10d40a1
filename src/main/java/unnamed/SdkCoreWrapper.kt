package unnamed

class SdkCoreWrapper(
    sdkCore: RemoteConfigStore,
) {
    /**
     * Exposes the given store only through its ConfigSource type.
     */
    val sdkCore: ConfigSource = sdkCore
}
