package unnamed

/**
 * Records My health's record-tab clicks as the app's care events, sent to every tracker through
 * the dispatcher. The journal pages and the timeline are the health records, so they share the
 * records event.
 */
class MyHealthTracker(private val analytics: EventDispatcher) {

    fun trackJournalClicked() = analytics.track(CareEvent.MyHealthRecordsPressed)

    fun trackPrescriptionClicked() = analytics.track(CareEvent.MyHealthPrescriptionClicked)

    fun trackReferralClicked() = analytics.track(CareEvent.MyHealthRecordsPressed)

    fun trackTestResultsClicked() = analytics.track(CareEvent.MyHealthRecordsPressed)

    fun trackTimelineClicked() = analytics.track(CareEvent.MyHealthRecordsPressed)

    fun trackVaccinationCardClicked() = analytics.track(CareEvent.MyHealthVaccinationClicked)
}
