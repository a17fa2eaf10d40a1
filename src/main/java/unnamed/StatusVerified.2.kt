/*
 * Analytics event named listing.status.1177_verified carrying the verification's success, clinic
 * and reason as attributes.
 */
package unnamed

data class StatusVerified(val event: VerificationStatusEvent) : NamedAttributes("listing.status.1177_verified", mapOf("success" to event.success, "clinic" to event.clinic, "reason" to event.reason))
