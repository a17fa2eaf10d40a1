package unnamed

import java.time.ZonedDateTime

/**
 * A chat message that holds a place for content still to come; the app shows it as a loading
 * indicator.
 */
data class PlaceholderMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
) : Message2
