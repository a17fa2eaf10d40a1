/*
 * Serializable archived conversation with snake_case JSON keys; profile id and journal note
 * default to null when absent, and the note nests a ChatMessageEntity.
 */
package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArchivedConversationEntity(
    @SerialName("id") val id: String,
    @SerialName("created") val created: String,
    @SerialName("category_id") val categoryId: Int,
    @SerialName("profile_id") val profileId: String? = null,
    @SerialName("journal_note") val journalNote: ChatMessageEntity? = null
)
