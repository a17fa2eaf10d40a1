package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's conversations with the staff profiles they refer to. */
@Serializable
data class ConversationsResponse(
    @SerialName("conversations") val conversations: List<ConversationsEntity>,
    @SerialName("profiles") val profiles: List<StaffEntity>,
    @SerialName("total_count") val totalCount: Int? = null,
)
