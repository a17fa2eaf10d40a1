/*
 * Pairs a resized image file with the aspect ratio stored for it.
 */
package unnamed

import java.io.File

data class ResizedImageData(val file: File, val aspectRatio: Float)
