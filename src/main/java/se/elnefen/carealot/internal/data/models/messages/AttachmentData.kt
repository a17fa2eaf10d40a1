/*
 * Describes an attachment by key, MIME type and file name, mapped from snake_case JSON keys.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each of the three keys must be present to decode.
 */
@Serializable
data class AttachmentData(
    @SerialName("key")
    val key: String,

    @SerialName("mime_type")
    val mimeType: String,

    @SerialName("file_name")
    val fileName: String
)
