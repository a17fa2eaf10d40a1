/*
 * Serializable model of a socket message reporting a category change on a conversation; its
 * payload is a CategoryData.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoded polymorphically as SocketMessage, the serial name "category" is the type value that
 * selects this class, and created needs a contextual ZonedDateTime serializer registered on the
 * Json instance.
 */
@Serializable
@SerialName("category")
data class CategoryChangeSocketMessage(
    @SerialName("id") val id: Int,
    @SerialName("created") @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    @SerialName("data") val data: CategoryData
) : SocketMessage
