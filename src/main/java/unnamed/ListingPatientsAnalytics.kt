package unnamed

/**
 * Analytics of the listing flow's patients page (ListingPatientsAnalyticsImpl).
 */
interface ListingPatientsAnalytics {
    fun trackPageViewed()

    fun trackSelectionCtaPressed()

    fun trackNotListedPressed()
}
