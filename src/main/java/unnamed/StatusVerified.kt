/*
 * Carries a verified listing status as named attributes keyed success, clinic and reason.
 */
package unnamed

data class StatusVerified(
    val success: Boolean,
    val clinic: String,
    val reason: String,
) : NamedAttributes("patient_listing_status_verified", mapOf("success" to success, "clinic" to clinic, "reason" to reason))
