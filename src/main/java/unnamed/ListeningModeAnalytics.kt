package unnamed

/**
 * The listening mode's analytics as the start listing screen reports it: the mode opened for a
 * clinic. SessionCallbacks carries the rest of the mode's events.
 */
interface ListeningModeAnalytics {
    fun trackOpen(clinicName: String)
}
