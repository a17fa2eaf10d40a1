/*
 * Serializable chat message whose fields map to snake_case JSON keys.
 */
package se.elnefen.carealot.internal.data.service.conversations

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because created is Contextual, the Json instance must register a ZonedDateTime serializer, or
 * serialization fails.
 */
@Serializable
data class ChatMessageEntity(
    @SerialName("id") val id: Int,
    @Contextual @SerialName("created") val created: ZonedDateTime,
    @SerialName("created_by_id") val createdById: String,
    @SerialName("data") val data: String,
    @SerialName("type") val type: String,
)
