/*
 * Models a text-box reply whose type defaults to "textbox.reply", which Json omits unless
 * encodeDefaults is set.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextReply(
    val text: String,
    @SerialName("parent_id") val parentId: Int,
    val type: String = "textbox.reply",
    @SerialName("widget_level") val widgetLevel: Int,
)
