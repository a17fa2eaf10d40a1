package unnamed

/**
 * The event name is fixed; reason and clinicId carry each failed 1177 status query's details.
 */
data class Status1177QueryError(
    val reason: String,
    val clinicId: String
) : NamedAttributes("patient_listing_status_1177_query_error", mapOf("reason" to reason, "clinic" to clinicId))
