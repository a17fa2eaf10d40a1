package unnamed

/**
 * A listing's outcome: the people to list, the profiles left out, the listing flow and the clinic.
 */
data class StatusListing(
    val scheduledVaccines: Int,
    val unCheckedVaccines: Int,
    val caseType: String,
    val bankId: String,
    val success: Boolean,
) : NamedAttributes(
    "patient_listing_status_listing",
    mapOf(
        "success" to success,
        "listing_flow" to caseType,
        "clinic" to bankId,
        "number_of_people" to scheduledVaccines,
        "ignored_profiles" to unCheckedVaccines,
    ),
)
