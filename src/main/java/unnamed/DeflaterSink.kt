@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.Timeout
import okio.Sink
import okio.BufferedSink
import okio.RealBufferedSink
import okio.SegmentPool
import okio.checkOffsetAndCount

/**
 * A sink that compresses the bytes written to it with a [Deflater] and writes them to [sink].
 *
 * Closing this sink ends the [Deflater] and closes [sink].
 */
class DeflaterSink(
    sink: RealBufferedSink,
    private val deflater: Deflater
) : Sink {
    private val sink: BufferedSink = sink

    /**
     * Set once [close] has run.
     */
    private var closed = false

    override fun timeout(): Timeout = sink.timeout()

    override fun write(source: Buffer, byteCount: Long) {
        // Throws unless byteCount lies within source.size. This guarantees the segments below hold
        // enough bytes.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Never null while remaining > 0, because source.size was checked to cover byteCount.
            val head = source.head!!
            // Input is fed one segment at a time, e.g. remaining 10000 with 8000 readable bytes in
            // head feeds 8000 first.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(syncFlush = false)

            // Mark those bytes as read.
            source.size -= toDeflate
            // deflate has consumed all input by this point, so advancing pos and recycling the
            // segment cannot drop unread bytes.
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate
        }
    }

    /**
     * Deflates data from [deflater] into the buffer of [sink].
     *
     * @param syncFlush if true, the [Deflater.deflate] call uses [Deflater.SYNC_FLUSH].
     * @throws IOException if [deflater] is closed
     */
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // writableSegment(1) guarantees at least one free byte, so deflate always has room to
            // write.
            val s = buffer.writableSegment(1)

            // Keep deflating until nothing more comes out and the deflater needs input.
            val deflated: Int = try {
                if (syncFlush) {
                    // SYNC_FLUSH forces pending output out on a byte boundary, so flush() can
                    // deliver everything written so far.
                    deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            }
            // [Deflater.deflate] throws an NPE when it's closed. Translate to IOException.
            catch (npe: NullPointerException) {
                throw IOException("Deflater already closed", npe)
            }

            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                // Full segments are passed on to the sink as they fill, keeping the buffer small.
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // An empty tail means this pass produced nothing. It is the last segment, so
                // popping it from the head removes it from the buffer.
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    fun finishDeflate() {
        deflater.finish()
        deflate(syncFlush = false)
    }

    override fun close() {
        // Calling close again has no effect.
        if (closed) return

        // Finish the deflater and deflate the remaining data.
        // [Deflater.end] and closing the sink are done even if this throws.
        var thrown: Throwable? = null
        try {
            // finish() makes the next deflate write the remaining data and the stream trailer.
            deflater.finish()
            deflate(syncFlush = false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            // Only the first failure is kept; later ones are dropped.
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even when rethrowing, so a second close does not retry the deflater or the sink.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun flush() {
        // Pending compressed bytes go into the sink's buffer before the sink itself is flushed.
        deflate(syncFlush = true)
        sink.flush()
    }

    override fun toString() = "DeflaterSink($sink)"
}
