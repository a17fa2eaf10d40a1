package unnamed

import kotlin.text.Charsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

abstract class RequestBody {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType(): MediaType?

    /**
     * Returns the number of bytes that will be written to `sink` in a call to
     * [writeTo], or -1 if that count is unknown.
     */
    open fun contentLength(): Long = -1L

    /** Writes the content of this request to [sink]. */
    abstract fun writeTo(sink: BufferedSink)

    companion object {
        /** Returns a new request body that transmits content. */
        fun create(content: String, mediaType: MediaType?): ByteArrayRequestBody {
            var charset = Charsets.UTF_8
            var mediaType1 = mediaType
            if (mediaType1 != null) {
                // Without a charset in the media type, UTF-8 is used and added to it.
                val resolvedCharset = mediaType1.charset()
                if (resolvedCharset == null) {
                    mediaType1 = "$mediaType1; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }

            // len is the byte length, not the character count.
            val bytes = content.toByteArray(charset)
            val len = bytes.size
            // Checks offset 0 and length len against the array; the body always covers the whole
            // array.
            checkOffsetAndCount(bytes.size.toLong(), 0L, len.toLong())
            return ByteArrayRequestBody(mediaType1, len, bytes, 0)
        }
    }
}
