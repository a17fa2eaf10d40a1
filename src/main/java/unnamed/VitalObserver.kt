package unnamed

/**
 * Receives each new sample of a vital.
 */
interface VitalObserver {
    fun onNewSample(value: Double)
}
