package unnamed

abstract class AbstractEventListener : EventPlugin {

    final override val type: EventPlugin.Type = EventPlugin.Type.Observe

    abstract fun onWarning(message: String?)

    abstract fun onInfo(message: String?)

    /**
     * Always returns null; subclasses cannot override this or the Observe type.
     */
    final override fun handleEvent(event: AnalyticsEvent): AnalyticsEvent? {
        return null
    }
}
