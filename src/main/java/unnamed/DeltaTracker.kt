package unnamed

class DeltaTracker(
    val target: InternalSdk,
) : VitalInfoListener {

    // Value of the first info received; later values are reported relative to it
    var previousInfoValue: Double = Double.NaN

    override fun onInfo(info: VitalInfo) {
        // The first value only sets the baseline, and the baseline never moves afterwards. With
        // 5.0 then 7.5, the delta is 2.5.
        if (previousInfoValue.isNaN()) {
            previousInfoValue = info.maxValue
            return
        }
        target.valueDelta = info.maxValue - previousInfoValue
    }
}
