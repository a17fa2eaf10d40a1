/*
 * A message variant that carries the ConversationData of a newly created conversation along with
 * the common Message fields.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.ConversationData

internal data class ConversationCreatedMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val data: ConversationData
) : Message
