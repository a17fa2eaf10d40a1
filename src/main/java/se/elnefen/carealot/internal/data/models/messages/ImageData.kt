/*
 * Image reference by key, whose aspect ratio defaults to 1 when the JSON omits it.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
	val key : String,
	@SerialName("aspect_ratio")
	val aspectRatio : Float = 1f
)
