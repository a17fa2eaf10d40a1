package unnamed

/**
 * The listing offer's analytics: the offer screen tracks its events, the start listing screen
 * logs the offer being accepted or declined.
 */
interface ListingOfferAnalytics {
    fun track(event: ListingOfferEvent2)

    fun logOffer(event: ListingOfferEvent2)
}

/**
 * The name the listing offer screen gives the listing offer's analytics.
 */
typealias ListingAnalytics = ListingOfferAnalytics
