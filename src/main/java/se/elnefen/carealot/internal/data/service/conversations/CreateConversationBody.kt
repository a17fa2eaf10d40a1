package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Request body that opens a new conversation in a category for a profile. */
@Serializable
data class CreateConversationBody(
    @SerialName("category_id") val categoryId: Int,
    @SerialName("profile_id") val profileId: String,
    @SerialName("widget_level") val widgetLevel: Int,
    @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
)
