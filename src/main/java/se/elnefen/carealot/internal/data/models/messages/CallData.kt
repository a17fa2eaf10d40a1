/*
 * Holds a call's reason and state plus optional session and assigned staff ids.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without reason or call_state; absent ids stay null.
 */
@Serializable
data class CallData internal constructor(
    val reason: String,
    @SerialName("call_state")
    val callState: String,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("assigned_staff_id")
    val assignedStaffId: String? = null
)
