package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.data.models.journal.JournalSections

/**
 * A journal note posted in a conversation; both mappers build it with the type "journal_note".
 */
data class JournalEvent(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val content: JournalSections,
    val type: String,
) : Message2
