package unnamed

/**
 * Reads one sample of a vital; null when no value could be read.
 */
interface VitalReader {
    fun readVitalData(): Double?
}
