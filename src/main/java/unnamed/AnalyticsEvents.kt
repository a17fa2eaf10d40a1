package unnamed

/**
 * Analytics events of the urgent care list and detail screens and of the unlisted no-clinic screen,
 * tracked through EventDispatcher.
 */
sealed class AnalyticsEvents(val eventName: String) : AnalyticsEvent3 {
    data object OpenWebsite : AnalyticsEvents("urgent_care.detail.open_website")
    data object OpenBookingSite : AnalyticsEvents("urgent_care.detail.open_booking_site")
    data object CallClinic : AnalyticsEvents("urgent_care.detail.call_clinic")
    data object CreateConversation : AnalyticsEvents("urgent_care.detail.create_conversation")
    data object SelectedClinicWithoutTime : AnalyticsEvents("urgent_care.list.selected_clinic_without_time")
    data object NoClinicWithTime : AnalyticsEvents("urgent_care.list.no_clinic_with_time")
    data object Listing : AnalyticsEvents("listing.no_clinic.seek_digital_care")
    data object Expanded : AnalyticsEvents("listing.no_clinic.clinics_expanded")
}
