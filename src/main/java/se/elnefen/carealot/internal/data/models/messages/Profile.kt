package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

/**
 * Only the string id is modelled, unlike the integer ids of socket messages.
 */
@Serializable
data class Profile(
    /**
     * The id of the profile.
     */
    val id: String,
)
