/*
 * Listener that stores each received VitalInfo on the SDK's info property.
 */
package unnamed

class InfoSetter(val sdk: InternalSdk) : VitalInfoListener {
    override fun onInfo(info: VitalInfo) {
        sdk.info = info
    }
}
