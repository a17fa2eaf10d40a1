package unnamed

import java.time.ZonedDateTime

/**
 * A bot request to pick a prescription.
 */
data class PrescriptionInputMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String
) : Message2, ConversationItem
