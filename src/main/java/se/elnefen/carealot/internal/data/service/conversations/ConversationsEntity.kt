package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.ConversationMetadata

/**
 * A conversation as the conversations API returns it; ConversationRepository maps it to a
 * Conversation. Fields the payload may leave out default to null.
 */
@Serializable
data class ConversationsEntity(
    @SerialName("id") val id: String,
    @SerialName("created") val created: String,
    @SerialName("state") val state: String,
    @SerialName("patient_id") val patientId: String,
    @SerialName("call_state") val callState: String,
    @SerialName("last_seen_message_id") val lastSeenMessageId: Int,
    @SerialName("category_id") val categoryId: Int,
    @SerialName("messages") val messages: List<ChatMessageEntity>,
    @SerialName("assigned_staff_id") val assignedStaffId: String? = null,
    @SerialName("queue_info") val queueInfo: QueueInfoEntity? = null,
    @SerialName("metadata") val metadata: ConversationMetadata? = null,
    @SerialName("profile_id") val profileId: String? = null,
    @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
)
