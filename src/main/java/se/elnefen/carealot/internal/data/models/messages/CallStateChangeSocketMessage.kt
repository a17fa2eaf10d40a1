/*
 * Models a socket message carrying a button payload with its id, creation time, conversation and
 * creator.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "call" marks this type within SocketMessage polymorphism; created requires a
 * contextual ZonedDateTime serializer in the serializers module.
 */
@Serializable
@SerialName("call")
data class CallStateChangeSocketMessage internal constructor(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: CallStateData
): SocketMessage
