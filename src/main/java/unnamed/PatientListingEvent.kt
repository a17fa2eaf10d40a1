package unnamed

/**
 * Listing events of the flow that lists a patient at a clinic.
 */
sealed class PatientListingEvent : AnalyticsEvent3 {
    /** value is the clinic id, number the number of patients being listed. */
    data class Viewed(val value: String, val number: Int) : PatientListingEvent()
}
