package unnamed

import java.time.ZonedDateTime

/**
 * Represents an archived conversation
 *
 * @property id the conversation id
 * @property createdDate the date the conversation was created
 * @property categoryId the category id associated with the conversation
 * @property profileId the profile id of the profile associated with the conversation
 * @property journalNote the journal note associated with the conversation if it exists
 */
data class ArchivedConversation(
    val id: String,
    val createdDate: ZonedDateTime,
    val categoryId: Int,
    val profileId: String?,
    val journalNote: JournalEvent?
)
