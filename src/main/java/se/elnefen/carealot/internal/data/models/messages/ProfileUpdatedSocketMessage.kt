package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.EventMessage

/** "profile.updated": same fields as ProfileCreatedSocketMessage. */
@Serializable
data class ProfileUpdatedSocketMessage(
    override val event: String,
    val profile: Profile,
    @SerialName("patient_id") val patientId: String
) : EventMessage
