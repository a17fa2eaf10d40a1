package unnamed

/**
 * The event property is not used in the attributes; the single key is mapped to null.
 */
data class ListingListingWallFindNearestClinic(
    val event: ClinicFoundEvent
) : NamedAttributes(
    name = "listing.listing_wall.cta_find_near_clinic_pressed",
    attribs = mapOf(
        "clinic" to null
    )
)
