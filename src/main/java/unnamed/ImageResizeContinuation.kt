/*
 * Decodes an image file with Coil and returns a JPEG no larger than maxWidth by maxHeight, with
 * the decoded width-to-height ratio. A JPEG already strictly smaller than both limits comes back
 * unchanged. Any other image is re-encoded at the given quality as <name>.jpeg in the same
 * directory, and it is scaled down first only when a side reaches its limit. Load failures rethrow
 * the loader's error.
 */
package unnamed

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.NoWhenBranchMatchedException

internal suspend inline fun resizeImage(
    imageResizer: ImageResizer,
    file: File,
    maxWidth: Int,
    maxHeight: Int,
    quality: Int,
): ResizedImageData {
    val imageLoader = imageResizer.imageLoader
    val context = imageResizer.context
    val mimeType = ImageRequest.Builder(context)
        .data(file)
        .allowHardware(enable = false)
        .build()
        .let { imageLoader.execute(it) }
        .run {
            when (this) {
                is SuccessResult -> {
                    val bitmap = this
                        .drawable
                        .toBitmap()
                    // This ratio is taken from the decoded bitmap before any scaling, so every
                    // return path reports the same value.
                    val aspectRatio = bitmap.width.toFloat() / bitmap.height

                    val mimeType = imageResizer.bitmapHelper.getMimeType(file.path)
                    if (mimeType == "image/jpeg" && bitmap.width < maxWidth && bitmap.height < maxHeight) {
                        Logger.logInfo("Image is already a jpeg and doesn't need resizing")
                        // The input file is returned as is, with no copy and no rename.
                        return@run ResizedImageData(file = file, aspectRatio = aspectRatio)
                    }

                    val originalFileName = file.nameWithoutExtension

                    // Throws IOException when the file has no parent directory, before anything is
                    // written.
                    @Suppress("SpellCheckingInspection")
                    val outFile =
                        file
                            .parentFile
                            ?.absolutePath
                            ?.let { parent -> "$parent/$originalFileName.jpeg" }
                            ?: throw IOException("Invalid parent file path (file=$file)")

                    FileOutputStream(outFile).use { stream ->
                        val bitmapScaled =
                            if (bitmap.width < maxWidth && bitmap.height < maxHeight) {
                                bitmap
                            } else {
                                // Fit into maxWidth x maxHeight while keeping the aspect ratio
                                val bmAspectRatio = bitmap.width.toFloat() / bitmap.height

                                val mAspectRatio = maxWidth.toFloat() / maxHeight
                                val finalWidth: Int
                                val finalHeight: Int
                                // When the target is relatively wider than the image, height is
                                // the binding side. For example, 4000x3000 into 1920x1080 gives
                                // 1.78 > 1.33, so the height is 1080 and the width is 1080 * 1.33
                                // = 1440. Otherwise the width is bound and the height follows from
                                // it.
                                if (mAspectRatio > bmAspectRatio) {
                                    finalHeight = maxHeight
                                    finalWidth =
                                        (maxHeight * bmAspectRatio).toInt()
                                } else {
                                    finalWidth = maxWidth
                                    finalHeight =
                                        (maxWidth / bmAspectRatio).toInt()
                                }

                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    finalWidth,
                                    finalHeight,
                                    true,
                                )
                            }

                        // quality goes straight to Bitmap.compress, which expects a value from 0
                        // to 100.
                        bitmapScaled.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    }

                    // The input is deleted once the JPEG is written, unless the JPEG was written
                    // over it, so callers must use the returned file.
                    if (File(outFile).absolutePath != file.absolutePath) {
                        file.delete()
                    }

                    ResizedImageData(
                        file = File(outFile),
                        aspectRatio = aspectRatio,
                    )
                }

                is ErrorResult -> {
                    throw throwable
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    // Returns the ResizedImageData produced by the when block.
    return mimeType
}
