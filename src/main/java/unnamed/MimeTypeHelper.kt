package unnamed

import android.webkit.MimeTypeMap

/** The type of a file by its address's extension; null when the extension tells none. */
object MimeTypeHelper {
    fun getMimeTypeFromUrl(url: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
}
