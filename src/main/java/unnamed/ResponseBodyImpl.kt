/*
 * An OkHttp ResponseBody that serves an existing buffered source, with a fixed length and an
 * optional content-type string.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

internal class ResponseBodyImpl(
    private val contentTypeString: String?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentType(): MediaType? {
        // A null or unparsable content-type string gives a null MediaType rather than an
        // exception.
        return contentTypeString?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long = contentLength

    override fun source(): BufferedSource = source
}
