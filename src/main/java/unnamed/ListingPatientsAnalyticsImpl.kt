/*
 * Forwards each of three listing-patients screen interactions to the event dispatcher, invoked as
 * a function with its own event object.
 */
package unnamed

internal class ListingPatientsAnalyticsImpl(
    private val analytics: EventDispatcher,
) : ListingPatientsAnalytics {

    override fun trackPageViewed() {
        analytics(ListingPatientsPageViewed)
    }

    override fun trackSelectionCtaPressed() {
        analytics(ListingPatientsSelectionCtaPressed.INSTANCE)
    }

    override fun trackNotListedPressed() {
        analytics(ListingPatientsNotListedPressed)
    }
}
