package unnamed

/**
 * One analytics sink of the app: the event dispatcher hands every event to each listener.
 */
interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent3)

    fun onUserIdSet(userId: String)
}
