package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response to an address message containing the users address data, such as street + street number, care of, zip
 * code and city.
 */
@Serializable
@SerialName("address.reply")
data class AddressReplySocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,

    val data: AddressData
) : SocketMessage
