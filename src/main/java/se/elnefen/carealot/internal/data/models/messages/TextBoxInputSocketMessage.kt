/*
 * Serializable socket message describing a text box input; the serial name textbox tags it among
 * SocketMessage types.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The created field needs a contextual ZonedDateTime serializer in the serializers module at
 * runtime.
 */
@Serializable
@SerialName("textbox")
data class TextBoxInputSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: TextBoxData
) : SocketMessage
