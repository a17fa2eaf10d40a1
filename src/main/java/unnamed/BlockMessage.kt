package unnamed

import java.time.ZonedDateTime

/**
 * The bot's request to book a time, as a chat row: filter is the booking filter of the request.
 * The list shows it as the booking request row (type 17), whose button answers the request with
 * this filter (DispatchAction).
 */
data class BlockMessage(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    val filter: String,
    override val created: ZonedDateTime,
) : ChatMessageState {
    override val viewType: Int
        get() = 17
}
