package unnamed

/**
 * App events of the clinic listing flow. value is the clinic id, number the number of patients.
 */
sealed class ListingTrackingEvent : AnalyticsEvent3 {
    data class Viewed(val value: String, val number: Int) : ListingTrackingEvent()
    data class Shown(val value: String) : ListingTrackingEvent()
    data class Selected(val value: String) : ListingTrackingEvent()
    data object Completed : ListingTrackingEvent()
}
