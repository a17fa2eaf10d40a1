package unnamed

import android.content.Context
import coil.ImageLoader
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Shrinks a picked image for upload (resizeImage): a JPEG within the limits is kept, anything else
 * is scaled into them and written as a JPEG beside the original. No setting gives the limits, so
 * they are plain values.
 */
class ImageResizer(
    val context: Context,
    val bitmapHelper: BitmapHelper,
    private val ioDispatcher: CoroutineDispatcher,
    val imageLoader: ImageLoader,
) {
    suspend fun resize(imageFile: File): ResizedImageData = withContext(ioDispatcher) {
        resizeImage(this@ImageResizer, imageFile, MAX_WIDTH, MAX_HEIGHT, QUALITY)
    }

    private companion object {
        const val MAX_WIDTH = 1920
        const val MAX_HEIGHT = 1920
        const val QUALITY = 80
    }
}
