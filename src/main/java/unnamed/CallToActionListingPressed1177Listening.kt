package unnamed

/**
 * Analytics event whose only parameter is clinicId, sent under the key "clinicId".
 */
data class CallToActionListingPressed1177Listening(val clinicId: String) : NamedAttributes(
    name = "listing.main.cta_listing_pressed_1177_listening",
    params = mutableMapOf("clinicId" to clinicId)
)
