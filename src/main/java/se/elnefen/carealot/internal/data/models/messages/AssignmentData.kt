/*
 * Holds the assignment payload carried by assignment socket messages, mapping snake_case JSON keys
 * onto optional string fields.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any key may be absent and then decodes as null.
 */
@Serializable
data class AssignmentData(
    @SerialName("last_assigned_staff_id")
    val lastAssignedStaffId: String? = null,

    @SerialName("assigned_staff_id")
    val assignedStaffId: String? = null,

    @SerialName("type")
    val type: String? = null,

    @SerialName("queue")
    val queue: String? = null,

    @SerialName("postponed_until")
    val postponedUntil: String? = null,

    @SerialName("language")
    val language: String? = null
)
