package unnamed

import java.time.ZonedDateTime

/**
 * A bot request for the patient's address.
 */
data class AddressRequestMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String
) : Message2, ConversationItem
