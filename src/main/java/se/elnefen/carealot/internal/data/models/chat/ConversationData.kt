/*
 * Models a conversation for kotlinx serialization, mapping snake_case JSON keys onto properties
 * and nesting a ConversationMetadata object. Keys with defaults may be absent from input: state
 * becomes "created", assignedStaffId becomes empty, and the snooze time and customer metadata
 * become null.
 */
package se.elnefen.carealot.internal.data.models.chat

import java.time.ZonedDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import se.elnefen.carealot.internal.data.models.ConversationMetadata

/**
 * created is Contextual, so a ZonedDateTime serializer must be registered in the Json module or
 * serialization fails at runtime; customerMetadata stays untyped JSON.
 */
@Serializable
data class ConversationData(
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
    val assignedStaffId: String = "",
    @SerialName("category_id")
    val categoryId: Int,
    @SerialName("call_state")
    val callState: String,
    @SerialName("session_id")
    val sessionId: String,
    val metadata: ConversationMetadata,
    @SerialName("customer_metadata")
    val customerMetadata: JsonObject? = null
)
