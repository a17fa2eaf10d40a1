/*
 * Carries a call's state and reason, with optional session and assigned staff ids.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * call_state and reason must be present when decoding; either id may be omitted, defaulting to
 * null.
 */
@Serializable
data class CallStateData internal constructor(
    @SerialName("call_state")
    val callState: String,
    val reason: String,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("assigned_staff_id")
    val assignedStaffId: String? = null
)
