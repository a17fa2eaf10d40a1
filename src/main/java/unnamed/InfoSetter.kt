package unnamed

class InfoSetter(val sdk: InternalSdk) : InfoHandler {
    override fun onInfo(info: VitalInfo) {
        // Each callback replaces the SDK's info, so the latest value wins.
        sdk.info = info
    }
}
