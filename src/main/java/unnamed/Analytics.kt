package unnamed

/**
 * An analytics tracker of the app's tracker set. Its type names the consent it needs.
 */
interface Analytics {
    val type: Type

    fun setEnabled(enabled: Boolean)

    fun setUserId(userId: String)

    /** A screen of the chat and call flows. */
    fun trackScreen(screen: HomeSection)

    /** A screen of the app's own navigation. */
    fun trackScreen(screen: Route3)

    /** An interaction in the chat, booking and call screens. */
    fun track(event: ChatTrackingEvent)

    fun trackEvent(event: AnalyticsEvent3)

    /** An event under a name the caller gives, with its properties as they are. */
    fun trackEvent(name: String, properties: Map<String, Any?>)

    /** Tracks an event that the caller goes on to use and hands it back; a failed track throws. */
    fun <T : AnalyticsEvent3> reportOrThrow(event: T): T {
        trackEvent(event)
        return event
    }

    enum class Type {
        MARKETING,
        TRACKING,
    }
}
