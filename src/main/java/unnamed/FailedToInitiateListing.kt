/*
 * Listing error that carries the clinic and patient ids for which the listing failed.
 */
package unnamed

data class FailedToInitiateListing(
    val clinicId: String,
    val patients: List<String>,
) : ListingError("listing_error_pdf_sign_listing_failed")
