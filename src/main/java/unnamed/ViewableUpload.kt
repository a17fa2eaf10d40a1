package unnamed

import kotlinx.parcelize.Parcelize
import se.elnefen.carealot.internal.data.service.chat.UploadImage

/** The patient's uploaded image; it shows once the server has given it its key. */
@Parcelize
data class ViewableUpload(val conversationId: String, val uploadImage: UploadImage?) : FullscreenableImage {
    override val key: String get() = uploadImage?.key.orEmpty()
}
