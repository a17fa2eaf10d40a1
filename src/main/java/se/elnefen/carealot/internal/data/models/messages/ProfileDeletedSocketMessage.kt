/*
 * Socket event for a deleted profile, carrying only the profile_id and patient_id keys besides the
 * EventMessage event name.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.EventMessage

@Serializable
data class ProfileDeletedSocketMessage(
    override val event: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("patient_id") val patientId: String,
) : EventMessage
