package unnamed

/**
 * Decides per call whether a log is kept, at the rate it reports.
 */
interface LogSampler {
    fun shouldSample(): Boolean

    fun sampleRate(): Float
}
