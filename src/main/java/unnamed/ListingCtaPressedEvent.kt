/*
 * Analytics event for the listing CTA press, sending the listing method and clinic as attributes
 * under a fixed event name.
 */
package unnamed

data class ListingCtaPressedEvent(val listingMethod: String, val clinic: String) :
    NamedAttributes("listing.main.cta_listing_pressed", MapUtils.mapOf(
        "listing_method" to listingMethod,
        "clinic" to clinic,
    )) {
    override fun toString(): String = "ListingMainCtaListingPressed(listingMethod=$listingMethod, clinic=$clinic)"
}
