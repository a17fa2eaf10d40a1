package unnamed

/**
 * No-op implementation. Does nothing.
 */
internal class NoOpListener2 : AppConfig {
    /**
     * Screen and event reports are dropped; nothing is stored or forwarded.
     */
    override fun onScreen(screen: HomeSection) {}
    override fun onEvent(event: ChatTrackingEvent) {}
}
