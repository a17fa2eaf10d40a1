/*
 * Analytics attributes event that carries the clinic id under the clinicId key.
 */
package unnamed

data class CallToActionListingPressed1177Listening(val clinicId: String) : NamedAttributes(
    "listing.main.cta_listing_pressed_1177_listening",
    mutableMapOf("clinicId" to clinicId)
)
