/*
 * Socket event for a created profile, holding the EventMessage event name, the full Profile and
 * the JSON patient_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.EventMessage

@Serializable
data class ProfileCreatedSocketMessage(
    override val event: String,
    val profile: Profile,
    @SerialName("patient_id") val patientId: String
) : EventMessage
