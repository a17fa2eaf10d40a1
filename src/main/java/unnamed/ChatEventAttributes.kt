/*
 * Defines one attributes value per tracked event: a fixed event name passed to NamedAttributes
 * and, where the event has data, a map of property names to values. Objects stand for events with
 * no properties. Data classes carry the conversation id, feedback text or rating, so two instances
 * with equal data are equal.
 */
package unnamed

// Attributes of the chat, booking and call events, as the Amplitude tracker sends them.

data object ConversationStartedAttributes : NamedAttributes("conversation.chat.started")

/**
 * Every booking event sends its conversation under the same key, conversation_id. For example,
 * BookingCancelRequestedAttributes("c1") sends booking.cancel.requested with {conversation_id=c1}.
 */
data class BookingCancelRequestedAttributes(val conversationId: String) : NamedAttributes(
    "booking.cancel.requested",
    mapOf("conversation_id" to conversationId),
)

data class BookingCancelledAttributes(val conversationId: String) : NamedAttributes(
    "booking.cancel.cancelled",
    mapOf("conversation_id" to conversationId),
)

data class BookingCreationSucceededAttributes(val conversationId: String) : NamedAttributes(
    "booking.creation.succeeded",
    mapOf("conversation_id" to conversationId),
)

data class BookingEditStartedAttributes(val conversationId: String) : NamedAttributes(
    "booking.edit_booking.started",
    mapOf("conversation_id" to conversationId),
)

data class BookingEditRequestedAttributes(val conversationId: String) : NamedAttributes(
    "booking.edit_booking.requested",
    mapOf("conversation_id" to conversationId),
)

data class BookingNewCancelAttributes(val conversationId: String) : NamedAttributes(
    "booking.new_booking.cancel_booking",
    mapOf("conversation_id" to conversationId),
)

data class BookingNewStartedAttributes(val conversationId: String) : NamedAttributes(
    "booking.new_booking.started",
    mapOf("conversation_id" to conversationId),
)

data object ConversationRatingShownAttributes : NamedAttributes("conversation.rating.shown")

data class FeedbackGivenAttributes(val feedback: String) : NamedAttributes(
    "conversation.feedback.given",
    mapOf("feedback" to feedback),
)

data object ConversationRatingSkippedAttributes : NamedAttributes("conversation.rating.skipped")

/**
 * rating stays an Int in the map, unlike the string values of the other events here, so submitting
 * 4 sends {rating=4} as a number.
 */
data class RatingSubmittedAttributes(val rating: Int) : NamedAttributes(
    "conversation.rating.submitted",
    mapOf("rating" to rating),
)

data object RatingDismissedAttributes : NamedAttributes("conversation.rating.dismissed")

data object CategoryListClosedAttributes : NamedAttributes("home.category_list.closed")

data object VideoCallStartedAttributes : NamedAttributes("conversation.video.call_started")

data object VideoCallEndedAttributes : NamedAttributes("conversation.video.call_ended")

data object VideoCallMinimizedAttributes : NamedAttributes("conversation.video.call_minimized")

data object VideoCallExpandedAttributes : NamedAttributes("conversation.video.call_expanded")
