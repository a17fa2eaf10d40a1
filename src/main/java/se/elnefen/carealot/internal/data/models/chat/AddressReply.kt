/*
 * Chat reply that carries a postal address answering the message given by parent_id; care_of and
 * region are optional, type defaults to "address.reply", and widget_level has no default.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AddressReply(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("care_of") val careOf: String? = null,
    val address: String,
    val zip: String,
    val city: String,
    val region: String? = null,
    val type: String = "address.reply",
    @SerialName("widget_level") val widgetLevel: Int
)
