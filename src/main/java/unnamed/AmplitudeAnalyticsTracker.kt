/*
 * Each stage callback becomes one analytics event, named after the matching AmplitudeEvent and
 * sent through the wrapped tracker with an empty property map.
 */
package unnamed

internal class AmplitudeAnalyticsTracker(
    private val amplitude: AnalyticsTracker4,
) : StageListener {

    override fun trackOpen() = track(AmplitudeEvent.Open)

    override fun trackStart() = track(AmplitudeEvent.Start)

    override fun trackSkip() = track(AmplitudeEvent.Skip)

    override fun trackError() = track(AmplitudeEvent.Error)

    override fun trackCancel() = track(AmplitudeEvent.Cancel)

    override fun trackClose() = track(AmplitudeEvent.Close)

    fun track(event: AmplitudeEvent) {
        amplitude.trackEvent(event.name, emptyMap<String, Any>())
    }
}
