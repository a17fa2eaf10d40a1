package unnamed

class EventDispatcher(
    private val analyticsListener: Set<AnalyticsListener>
) {
    // The trackers' listeners, which the session's collector hands the signed-in user's id.
    val listeners: Set<AnalyticsListener> get() = analyticsListener

    /**
     * Each listener in the set gets the event once; a listener that throws stops the rest from
     * receiving it.
     */
    fun dispatch(event: AnalyticsEvent3) {
        analyticsListener.forEach {
            it.onEvent(event)
        }
    }

    /**
     * Same as dispatch: the name most callers use.
     */
    fun track(event: AnalyticsEvent3) = dispatch(event)

    /**
     * Same as dispatch: the name the navigation menu uses.
     */
    fun logEvent(event: AnalyticsEvent3) = dispatch(event)

    /**
     * Same as dispatch, for callers that invoke the dispatcher itself.
     */
    operator fun invoke(event: AnalyticsEvent3) = dispatch(event)
}
