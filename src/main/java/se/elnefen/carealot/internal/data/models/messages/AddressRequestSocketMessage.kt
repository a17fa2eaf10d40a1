/*
 * Defines the address request socket message, serialized under the type name "address.request"
 * with an empty data payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Created is Contextual, so decoding needs a ZonedDateTime serializer registered in the
 * serializers module in use.
 */
@Serializable
@SerialName("address.request")
data class AddressRequestSocketMessage(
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
    val data: Unit = Unit
) : SocketMessage
