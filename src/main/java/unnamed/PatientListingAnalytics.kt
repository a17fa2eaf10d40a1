package unnamed

/**
 * The [ResultListener7] PatientListingViewModel reports to: a pressed add-child goes to the app's
 * analytics, a failure to load the children to the log.
 */
class PatientListingAnalytics(
    private val commonAnalytics: EventDispatcher,
) : ResultListener7 {

    override fun onComplete() {
        commonAnalytics.track(PatientSelectionAddChild)
    }

    override fun onFailure(error: FailedToLoadChildren) {
        Logger.e(error.error, "Failed to load children")
    }
}
