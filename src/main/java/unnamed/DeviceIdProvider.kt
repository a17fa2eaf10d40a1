package unnamed

/** Gives this installation's device id; DeviceIdStorage keeps it in the preferences. */
interface DeviceIdProvider {
    fun getDeviceId(): String
}
