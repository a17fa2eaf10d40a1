/*
 * Serializable data for creating a profile, which sends fullName as name and personalNumber as
 * security_number.
 */
package se.elnefen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.models.BaseCreateProfileData

@Serializable
data class DoktorCreateProfileData(
    @SerialName("name")
    val fullName: String,

    @SerialName("security_number")
    val personalNumber: String,
) : BaseCreateProfileData()
