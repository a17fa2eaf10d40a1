/*
 * Event named booking.creation.failed, carrying the conversation id as its attribute.
 */
package unnamed

data class BookingCreatedFailed(val conversationId: String) :
	NamedAttributes(
		"booking.creation.failed",
		mapOf("conversation_id" to conversationId),
	)
