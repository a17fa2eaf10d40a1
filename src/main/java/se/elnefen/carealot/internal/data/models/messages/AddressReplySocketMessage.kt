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
    override val id: Int,
    @Contextual
    override val created: ZonedDateTime,
    @SerialName("conversation_id")
    override val conversationId: String,
    @SerialName("created_by_id")
    override val createdById: String,

    val data: AddressData
) : SocketMessage
