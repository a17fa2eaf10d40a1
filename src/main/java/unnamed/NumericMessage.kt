package unnamed

import java.time.ZonedDateTime

/**
 * A chat message carrying a number beside its text.
 */
data class NumericMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val value: Int,
    val text: String,
) : Message2
