package unnamed

data class BookingEditDisplayPolicy(
        val conversationId: String,
) : NamedAttributes(
        "booking.edit_booking.display_policy",
        attributes =
                mapOf(
                        "conversation_id" to conversationId,
                ),
)
