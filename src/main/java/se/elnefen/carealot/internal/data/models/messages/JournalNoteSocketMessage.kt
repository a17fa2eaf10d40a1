/*
 * Wire model for a socket message carrying JournalSections as its data, named journal_note for
 * polymorphic SocketMessage serialization.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.data.models.journal.JournalSections

@Serializable
@SerialName("journal_note")
data class JournalNoteSocketMessage(
    @SerialName("id")
    val id: Int,
    @SerialName("created")
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    @SerialName("data")
    val data: JournalSections
) : SocketMessage
