/*
 * Outcome of sending the image identified by localId, successful by default.
 */
package unnamed

internal data class SendImageResult(
    val localId: String,
    val success: Boolean = true
)
