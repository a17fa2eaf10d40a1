package unnamed

import okhttp3.MediaType
import okio.BufferedSink

/** A request body over [byteCount] bytes of [content] from [offset], as [RequestBody.create] builds it. */
class ByteArrayRequestBody(
    private val contentType: MediaType?,
    private val byteCount: Int,
    private val content: ByteArray,
    private val offset: Int,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = byteCount.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content, offset, byteCount)
    }
}
