package unnamed

/**
 * The listing offer's analytics as the application component provides them: each event goes to
 * the Amplitude tracker under its name, with its params.
 */
internal class ListingOfferTracker(
    private val amplitude: AnalyticsTracker4,
) : ListingOfferAnalytics {

    override fun track(event: ListingOfferEvent2) {
        amplitude.trackEvent(event.eventName, event.params)
    }

    override fun logOffer(event: ListingOfferEvent2) = track(event)
}
