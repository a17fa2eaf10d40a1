/*
 * Okio Source that reads an InputStream straight into the tail segment of a Buffer, using okio's
 * internal segment API, which needs these suppressions. Each read checks the timeout and copies at
 * most the space left in the tail segment. It then updates the segment limit and the buffer size
 * itself, because it bypasses Buffer's own write methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

internal class InputStreamBody(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {
     override fun timeout(): Timeout = timeout

     override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            // Returns the tail segment with at least one free byte, and appends a new segment when
            // the tail is full.
            val tail = sink.writableSegment(1)
            // a segment holds at most 8192 bytes
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            // With limit 8000 and byteCount 1000, at most 192 bytes are copied, so a call can
            // return fewer bytes than requested.
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a segment that was just added and is still empty is unlinked
                // and recycled, so the buffer is left with no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // On Android, this assertion raised by getsockname is rethrown as an IOException, so
            // callers see it as ordinary I/O failure.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

     override fun close() = input.close()

    override fun toString() = "source($input)"
}
