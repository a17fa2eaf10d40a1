/*
 * Holds an okio deflating sink that writes compressed bytes into an in-memory buffer.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.DeflaterSink

@Suppress("MemberVisibilityCanBePrivate")
class DeflaterSink2(
    val compressOutputData: Boolean
) : Closeable {
    // okio and zlib
    val buffer = Buffer()

    /**
     * Passing true for nowrap gives raw deflate output, with no zlib header or checksum.
     */
    val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

    val deflaterSink = DeflaterSink(buffer, deflater)

    override fun close() = deflaterSink.close()
}
