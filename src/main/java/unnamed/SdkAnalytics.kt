package unnamed

/**
 * The Analytics the chat SDK's classes take, over the app's analytics that CarealotSdk.initialise
 * hands in: the SDK reports its screens and its chat, booking and call interactions there. The
 * app's own screens, events, user and consent stay with the app's trackers.
 */
internal class SdkAnalytics(private val analytics: CarealotAnalytics) : Analytics {
    override val type: Analytics.Type = Analytics.Type.TRACKING

    override fun setEnabled(enabled: Boolean) {}

    override fun setUserId(userId: String) {}

    override fun trackScreen(screen: HomeSection) {
        analytics.trackScreen(screen)
    }

    override fun trackScreen(screen: Route3) {}

    override fun track(event: ChatTrackingEvent) {
        analytics.trackEvent(event)
    }

    override fun trackEvent(event: AnalyticsEvent3) {}

    override fun trackEvent(name: String, properties: Map<String, Any?>) {}
}
