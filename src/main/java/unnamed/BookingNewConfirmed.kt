/*
 * Named-attributes event "booking.new_booking.confirmed" carrying the conversation id as
 * "conversation_id".
 */
package unnamed

data class BookingNewConfirmed(
    val conversationId: String
) : NamedAttributes(
    "booking.new_booking.confirmed",
    mapOf(
        "conversation_id" to conversationId
    )
)
