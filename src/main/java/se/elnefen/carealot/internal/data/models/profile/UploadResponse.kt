/*
 * Models an upload result read from JSON: url and key must be present, while a missing
 * download_url leaves downloadUrl null.
 */
package se.elnefen.carealot.internal.data.models.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadResponse(
    val url: String,
    val key: String,
    @SerialName("download_url") val downloadUrl: String? = null
)
