/*
 * Serializable payload that pairs a parent id, sent as parent_id, with a list of uploaded images.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.chat.UploadImage

@Serializable
data class ImageReplyData(
	@SerialName("parent_id")
	val parentId : Int,
	val uploads : List<UploadImage>
)
