/*
 * Named attribute set whose only attribute, clinic, is null whatever event is passed.
 */
package unnamed

data class ListingListingWallFindNearestClinic(
    val event: FindNearestClinicEvent
) : NamedAttributes(
    "listing.listing_wall.cta_find_near_clinic_pressed",
    mapOf(
        "clinic" to null
    )
)
