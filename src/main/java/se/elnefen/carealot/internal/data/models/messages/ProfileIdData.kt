/*
 * Payload holding new_profile_id, which decodes as null when the key is missing.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileIdData(
    @SerialName("new_profile_id") val newProfileId: String? = null
)
