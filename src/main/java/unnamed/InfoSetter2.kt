/*
 * Stores each VitalInfo it receives on the sdk, replacing the previous value.
 */
package unnamed

class InfoSetter2(private val sdk: InternalSdk) : VitalInfoListener {
    override fun onInfo(info: VitalInfo) {
        sdk.vitalInfo = info
    }
}
