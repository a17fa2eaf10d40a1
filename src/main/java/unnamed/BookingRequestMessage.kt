package unnamed

import java.time.ZonedDateTime

/**
 * A bot request to book a time; filter is the booking filter from its payload.
 */
data class BookingRequestMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val filter: String,
) : Message2, ConversationItem
