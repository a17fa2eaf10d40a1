/*
 * Carries a conversation id as the only attribute of a fixed-named attribute set, under the key
 * conversation_id.
 */
package unnamed

data class BookingEditDisplayPolicy(
        val conversationId: String,
) : NamedAttributes(
        "booking.edit_booking.display_policy",
                mapOf(
                        "conversation_id" to conversationId,
                ),
)
