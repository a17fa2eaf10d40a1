/*
 * Error event with a fixed text key and two attributes, clinic and patients. Patients are joined
 * with a comma and a space, so [A, B] gives "A, B". Equality and hash use only event.
 */
package unnamed

class PdfFailedToGetForm(
    val event: ListingState
) : NamedAttributes (
    "listing.error.pdf_server_pdf_request_failed",
    mapOf(
        "clinic" to event.clinicName,
        "patients" to event.patients.joinToString(", ")
    )
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfFailedToGetForm) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "PdfFailedToGetForm(event=$event)"
    }
}
