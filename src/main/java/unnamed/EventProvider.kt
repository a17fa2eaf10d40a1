package unnamed

/**
 * Notified by [CreateEventObserver] once its lifecycle has reached ON_CREATE.
 */
internal interface EventProvider {
    fun onReady()
}
