/*
 * Serializable chat reply that sends uploaded images back for the parent message and widget level
 * given.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.chat.UploadImage

/**
 * Field type defaults to upload.reply and is only written when the Json instance encodes defaults.
 */
@Serializable
data class ImageReply(
    @SerialName("parent_id") val parentId: Int,
    val uploads: List<UploadImage>,
    val type: String = "upload.reply",
    @SerialName("widget_level") val widgetLevel: Int
)
