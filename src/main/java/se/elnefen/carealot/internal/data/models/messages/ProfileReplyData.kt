package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Data of a profile reply: the profile picked for the input message parentId. */
@Serializable
data class ProfileReplyData(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("profile_id") val profileId: String,
    @SerialName("profile_name") val profileName: String
)
