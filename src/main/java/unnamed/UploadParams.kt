package unnamed

import se.elnefen.carealot.internal.data.models.profile.UploadResponse

/** Parameters of an image upload. */
data class UploadParams(
    val path: String,
    val conversationId: String,
    val aspectRatio: Float,
    val localId: String,
    var uploadResponse: UploadResponse? = null)
