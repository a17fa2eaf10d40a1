/*
 * Pairs a fixed attribute name with a single conversation_id entry.
 */
package unnamed

internal data class BookingNewDisplayPolicy(
    val conversationId: String
) : NamedAttributes(
    "booking.new_booking.display_policy",
    mapOf("conversation_id" to conversationId)
)
