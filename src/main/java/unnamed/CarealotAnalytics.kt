package unnamed

/**
 * What the chat SDK reports: the screens shown and the interactions in its chat, booking and call
 * screens.
 */
interface CarealotAnalytics {
    fun trackScreen(screen: HomeSection)

    fun trackEvent(event: ChatTrackingEvent)
}
