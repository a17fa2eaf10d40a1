/*
 * Serializable edit request that names the target profile by profile_id and carries the new name.
 */
package se.elnefen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExtendedProfileData

@Serializable
data class DoktorEditProfileData(
    @SerialName("profile_id")
    val profileId: String,

    @SerialName("name")
    val name: String,
) : ExtendedProfileData()
