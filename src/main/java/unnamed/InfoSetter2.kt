package unnamed

class InfoSetter2(private val sdk: InternalSdk) : InfoHolder {
    /**
     * Each call replaces the SDK's vital info and keeps nothing from the previous value.
     */
    override fun accept(info: VitalInfo) {
        sdk.vitalInfo = info
    }
}
