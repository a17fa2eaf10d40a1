/*
 * Serializable reply that carries a chosen profile's id and name, plus a parent id.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type defaults to "profilechoice.reply" and may be omitted when decoding, unlike the ids,
 * profile_name and widget_level.
 */
@Serializable
data class ProfileReply(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("profile_id") val profileId: String,
    @SerialName("profile_name") val profileName: String,
    @SerialName("type") val type: String = "profilechoice.reply",
    @SerialName("widget_level") val widgetLevel: Int
)
