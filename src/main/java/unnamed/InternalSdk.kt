package unnamed

/**
 * The vital values kept for the current view.
 */
interface InternalSdk {
    var valueDelta: Double
    var info: VitalInfo?
    var vitalInfo: VitalInfo?
}
