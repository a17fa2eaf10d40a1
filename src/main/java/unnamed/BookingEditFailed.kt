package unnamed

/**
 * When an attempt to edit a booking fails
 */
class BookingEditFailed(
    val conversationId: String,
) : NamedAttributes(
    "booking.edit.failed",
    mapOf("conversation_id" to conversationId),
) {
    // region Equals
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BookingEditFailed -> false
        conversationId != other.conversationId -> false
        else -> true
    }

    /**
     * Equals and hashCode both use only conversationId, so two events for one conversation count
     * as equal.
     */
    override fun hashCode() = conversationId.hashCode()

    override fun toString() = "BookingEditFailed(conversationId=$conversationId)"
    // endregion
}
