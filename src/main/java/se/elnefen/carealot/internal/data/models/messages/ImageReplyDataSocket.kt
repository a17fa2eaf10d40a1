/*
 * Serializable payload with an integer parent_id and a list of ImageData uploads.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageReplyDataSocket (
    @SerialName("parent_id") val parentId: Int,
    val uploads: List<ImageData>
)
