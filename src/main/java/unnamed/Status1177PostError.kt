/*
 * Pairs a fixed event name with the clinic id and reason as attributes.
 */
package unnamed

data class Status1177PostError(
    val clinicId: String,
    val reason: String
) : NamedAttributes("patient_listing_status_1177_post_error", mapOf("clinic" to clinicId, "reason" to reason))
