/*
 * Signing started, completed and failed each map to a fixed listing.sign event name, with the
 * clinic name under the clinic key.
 */
package unnamed

// The listing signature's analytics events, as SignListingUseCase sends them.

data class ListingStartedEvent(val clinicName: String) : NamedAttributes(
    "listing.sign.started",
    mapOf("clinic" to clinicName),
)

/**
 * Completed and failed use the same keys, so only the event name separates them.
 */
data class ListingSignedEvent(val clinicName: String, val numberOfListedPatients: Int) : NamedAttributes(
    "listing.sign.completed",
    mapOf("clinic" to clinicName, "number_of_patients" to numberOfListedPatients),
)

data class ListingSignFailedEvent(val clinicName: String, val numberOfListedPatients: Int) : NamedAttributes(
    "listing.sign.failed",
    mapOf("clinic" to clinicName, "number_of_patients" to numberOfListedPatients),
)
