/*
 * Wraps a listing verification error as a named event whose attributes are the clinic id and the
 * patients joined with ", ". Equality and hashing depend only on the wrapped event, so two
 * instances with equal events compare equal.
 */
package unnamed

internal class PdfVerificationFailed(val event: ListingVerificationError) : NamedAttributes(
    EVENT_NAME, mapOf(
        "clinic" to event.clinicId,
        "patients" to event.patients.joinToString(", ")
    )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfVerificationFailed) return false
        val jl: PdfVerificationFailed = other
        if (event != jl.event) return false
        return true
    }

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "PdfFailedToVerifyListing(event=" + event + ")"

    companion object {
        private const val EVENT_NAME: String = "listing.error.pdf_server_verification_failed"
    }
}
