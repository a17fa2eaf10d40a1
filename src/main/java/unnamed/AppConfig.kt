package unnamed

/**
 * Receives the screens shown and the tracking events of the chat; NoOpListener2 drops both.
 */
interface AppConfig {
    fun onScreen(screen: HomeSection)
    fun onEvent(event: ChatTrackingEvent)
}
