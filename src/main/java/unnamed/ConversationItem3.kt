package unnamed

import java.time.ZonedDateTime

/** What an open and an archived conversation share: id, creation time and journal note. */
interface ConversationItem3 {
    val id: String
    val created: ZonedDateTime
    val journalNote: JournalNoteMessage?
}
