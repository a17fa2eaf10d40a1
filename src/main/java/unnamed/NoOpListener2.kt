/*
 * Stub analytics implementation whose screen and event tracking calls do nothing.
 */
package unnamed

/**
 * No-op implementation. Does nothing.
 */
internal class NoOpListener2 : CarealotAnalytics {
    override fun trackScreen(screen: HomeSection) {}
    override fun trackEvent(event: ChatTrackingEvent) {}
}
