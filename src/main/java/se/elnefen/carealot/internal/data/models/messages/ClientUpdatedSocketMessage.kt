package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.EventMessage

/** "client.updated": the id of the client whose data changed. */
@Serializable
data class ClientUpdatedSocketMessage(
    override val event: String,
    @SerialName("client_id") val clientId: String
) : EventMessage
