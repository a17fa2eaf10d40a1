/*
 * Wraps a listing summary event as named attributes under one event name, joining the patients
 * into a single comma-separated string.
 */
package unnamed

data class PdfListingSummary(val event: ListingSummaryEvent) : NamedAttributes("listing.status.bankid",
    mapOf(
        "success" to event.success,
        "listing_flow" to event.listingFlow.key,
        "clinic" to event.clinic,
        "patients" to event.patients.joinToString(", "),
        "number_of_people" to event.numberOfPeople
    )
)
