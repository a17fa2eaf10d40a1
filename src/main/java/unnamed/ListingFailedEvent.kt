package unnamed

/**
 * Sent when the clinic a conversation's listing metadata is read from can't be fetched; its only
 * parameter is clinicId.
 */
data class ListingFailedEvent(val clinicId: String) : NamedAttributes(
    "listing.metadata.failed",
    mutableMapOf("clinicId" to clinicId)
)
