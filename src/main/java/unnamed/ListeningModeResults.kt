package unnamed

import se.elnefen.listing.listening.model.EventData

// The listening mode's outcome events, as ListeningModeViewModel hands them to SessionCallbacks.onResult.

data class PatientListingSuccess(
    val clinic: String,
    val service: String,
    val isFollowUpBooking: Boolean,
) : NamedAttributes(
    "listing.listening_mode.success",
    mapOf("clinic" to clinic, "service" to service, "follow_up_booking" to isFollowUpBooking),
)

data class ListeningStatusEvent(
    val clinic: String,
    val service: String,
    val listedAtClinic: String,
    val isChild: Boolean,
) : NamedAttributes(
    "listing.listening_mode.current_status",
    mapOf("clinic" to clinic, "service" to service, "listed_at_clinic" to listedAtClinic, "child" to isChild),
)

data class ListeningErrorEvent(val clinic: String, val service: String) : NamedAttributes(
    "listing.listening_mode.error",
    mapOf("clinic" to clinic, "service" to service),
)

/**
 * The event a page status reports: where the user is listed now, or an error.
 */
fun EventData.createAnalyticsResultEvent(clinic: String, serviceName: String): NamedAttributes =
    when (this) {
        is EventData.CurrentListingStatus ->
            ListeningStatusEvent(clinic, serviceName, listedAtClinicName.orEmpty(), isChild)
        else -> ListeningErrorEvent(clinic, serviceName)
    }
