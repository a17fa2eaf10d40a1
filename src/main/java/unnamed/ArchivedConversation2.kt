/*
 * Immutable conversation record implementing ConversationItem3, with an optional profile id and
 * journal note, a category id, and a hand-written string form.
 */
package unnamed

import java.time.ZonedDateTime

data class ArchivedConversation2(
    override val id: String,
    override val created: ZonedDateTime,
    val profileId: String?,
    override val journalNote: JournalNoteMessage?,
    val categoryId: Int
) : ConversationItem3 {
    override fun toString(): String =
        "CarealotArchivedConversation(id=$id, created=$created, profileId=$profileId, journalNote=$journalNote, categoryId=$categoryId)"
}
