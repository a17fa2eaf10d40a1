/*
 * Models an undo event that arrives over the socket, mapping its snake_case JSON keys onto typed
 * fields and nesting the undo payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "undo" serial name identifies this class in polymorphic SocketMessage decoding, and created
 * needs a ZonedDateTime serializer registered as contextual.
 */
@Serializable
@SerialName("undo")
data class UndoSocketMessage(
    val id: Int,
    val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: UndoMessageData,
) : SocketMessage
