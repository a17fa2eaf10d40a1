/*
 * Error holding a clinic id and patient list, passing a fixed key to AppError.
 */
package unnamed

internal data class ListingVerificationError(val clinicId: String, val patients: List<String>) : AppError("listing_error_pdf_verification_failed")
{
    override fun toString() = "FailedToVerifyListing(clinicId=$clinicId, patients=$patients)"
}
