/*
 * Builds one event object per ErrorHandler callback, logs its name, forwards it through the
 * injected EventDispatcher and returns the same event to the caller.
 */
package unnamed

class AnalyticsTracker(private val analytics: EventDispatcher) : ErrorHandler {

    /**
     * The log line is written before dispatch, so it appears even if dispatching fails.
     */
    private fun trackEvent(analyticsEvent: NamedAttributes) {
        Logger.log("Tracking automated listing event: ${analyticsEvent.name}")
        analytics.dispatch(analyticsEvent)
    }

    override fun postError(clinicId: String, reason: String) =
        Status1177PostError(clinicId, reason).also { trackEvent(it) }

    /**
     * The first argument is always the fixed string "bank_id"; only the clinic id varies.
     */
    override fun queryError(clinicId: String) =
        Status1177QueryError("bank_id", clinicId).also { trackEvent(it) }

    override fun listingStatus(
        enabled: Boolean,
        listingFlow: ListingType,
        clinicId: String,
        originalVaccines: Int,
        selectedVaccines: Int,
    ) = StatusListing(
        scheduledVaccines = originalVaccines,
        unCheckedVaccines = selectedVaccines,
        caseType = listingFlow.value,
        bankId = clinicId,
        success = enabled,
    ).also { trackEvent(it) }

    override fun verified(
        clinic: String,
        reason: String,
        enabled: Boolean,
    ) = StatusVerified(
        success = enabled,
        clinic = clinic,
        reason = reason,
    ).also { trackEvent(it) }
}
