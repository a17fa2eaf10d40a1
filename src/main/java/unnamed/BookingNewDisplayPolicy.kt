package unnamed

/**
 * Each instance reports this event name with its conversation id attribute.
 */
internal data class BookingNewDisplayPolicy(
    val conversationId: String
) : AttributeTrackable(
    name = "booking.new_booking.display_policy",
    attributes = mapOf("conversation_id" to conversationId)
)
