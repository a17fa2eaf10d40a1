/*
 * Message record carrying PrescriptionResponseData, typed as both a Message2 and a
 * ConversationItem.
 */
package unnamed

import java.time.ZonedDateTime

internal data class PrescriptionReplyMessage(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val data: PrescriptionResponseData
) : Message2, ConversationItem
