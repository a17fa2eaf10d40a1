package unnamed

import android.webkit.MimeTypeMap

/**
 * File helpers for the chat's image uploads.
 */
class BitmapHelper {
    /**
     * The mime type that the file's extension names; a file with an unknown extension is sent as
     * plain binary data.
     */
    fun getMimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))
            ?: "application/octet-stream"
}
