package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.io.File

/**
 * The supported bitmap configurations.
 */
val SUPPORTED_CONFIGS: Array<Bitmap.Config> = arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16
)

/**
 * The default bitmap configuration.
 */
val DEFAULT_CONFIG: Bitmap.Config =
    Bitmap.Config.HARDWARE

val DEFAULT_OPTIONS = ImageOptions.Builder().build()


/**
 * @returns true if the [Uri] is a file uri pointing to an android asset file.
 */
internal fun Uri.isAndroidAssetUri() = scheme == ContentResolver.SCHEME_FILE &&
        pathSegments.firstOrNull() == "android_asset"

/**
 * Convert a [DimensionSize] into a pixel size.
 */
internal fun DimensionSize.pxOrElse(scale: Scale) = when (this) {
    is DimensionSize.Pixels -> value
    else -> when (scale) {
        // A size that is not in pixels yields Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT, so
        // results must be treated as bounds, not real sizes.
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

/**
 * Close this, suppressing and ignoring any exceptions thrown by [Closeable.close].
 */
internal inline fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (ignored: Exception) {
    }
}

/**
 * Return the [AttachStateHolder] attached to [this], creating an [AttachStateHolder] if non exists.
 */
internal fun View.attachStateHolder(): AttachStateHolder {
    val attachStateHolder = getTag(R.id.attachStateHolder) as? AttachStateHolder
    if (attachStateHolder != null) {
        return attachStateHolder
    }
    // Checked again under the view's lock so concurrent callers add just one holder and listener
    // per view.
    return synchronized(this) {
        val recheck = (getTag(R.id.attachStateHolder) as? AttachStateHolder)
        if (recheck != null) {
            recheck
        } else {
            val newStateHolder = AttachStateHolder()
            addOnAttachStateChangeListener(newStateHolder)
            setTag(R.id.attachStateHolder, newStateHolder)
            newStateHolder
        }
    }
}

/**
 * @returns the mime type for the [url].
 */
internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // "a/b/photo.png?w=2#top" gives "png"; a last segment with no dot passes "".
    return url
        .substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "").let(::getMimeTypeFromExtension)
}

internal fun Context.getCacheDirectory(): File {
    // A null cacheDir throws IllegalStateException; mkdirs recreates a deleted directory and its
    // result is ignored.
    val cacheDir = checkNotNull(cacheDir) { "cacheDir == null" }
    cacheDir.mkdirs()
    return cacheDir
}
