/*
 * Holds the conversation data carried by a conversation-created socket event, read from snake_case
 * JSON keys. Any field with a default may be missing from the input and then takes that default.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A missing assigned_staff_id or session_id becomes an empty string, but an explicit null stays
 * null. The created field needs a ZonedDateTime serializer registered in the Json module.
 */
@Serializable
data class ConversationCreatedConversationData(
    val id: String,
    val state: String = "created",
    @SerialName("snoozed_until")
    val snoozedUntil: String? = null,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("created_by_id")
    val createdById: String,
    @SerialName("patient_id")
    val patientId: String,
    @SerialName("assigned_staff_id")
    val assignedStaffId: String? = "",
    @SerialName("category_id")
    val categoryId: Int,
    @SerialName("call_state")
    val callState: String,
    @SerialName("session_id")
    val sessionId: String? = "",
    @SerialName("metadata")
    val metadata: String,
    @SerialName("customer_metadata")
    val customerMetadata: JsonObject? = null,
)
