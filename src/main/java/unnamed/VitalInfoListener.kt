package unnamed

/**
 * Told each time a vital's summary is updated.
 */
interface VitalInfoListener {
    fun onInfo(info: VitalInfo)
}
