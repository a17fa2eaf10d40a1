package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One conversation with the staff profiles it refers to. */
@Serializable
data class ConversationsEntityResponse(
    @SerialName("conversation") val conversation: ConversationsEntity,
    @SerialName("profiles") val profiles: List<StaffEntity>,
)
