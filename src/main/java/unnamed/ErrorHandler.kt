package unnamed

/**
 * The listing flow's analytics: each call tracks its event and returns it (AnalyticsTracker).
 */
interface ErrorHandler {
    fun postError(clinicId: String, reason: String): AnalyticsEvent3

    fun queryError(clinicId: String): AnalyticsEvent3

    fun listingStatus(
        enabled: Boolean,
        listingFlow: ListingType,
        clinicId: String,
        originalVaccines: Int,
        selectedVaccines: Int,
    ): AnalyticsEvent3

    fun verified(clinic: String, reason: String, enabled: Boolean): AnalyticsEvent3
}
