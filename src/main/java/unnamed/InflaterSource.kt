@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import okio.Buffer
import okio.Timeout
import okio.BufferedSource
import okio.SegmentPool
import okio.Source
import okio.buffer

class InflaterSource(
    private val source: BufferedSource,
    private val inflater: Inflater
) : Source {
    /**
     * Number of bytes handed to the inflater by setInput() that have not yet been skipped in
     * `source`.
     */
    private var pendingInput = 0
    private var closed = false

    constructor(source: Source, inflater: Inflater) :
            this(source.buffer(), inflater)

    override fun timeout(): Timeout {
        return source.timeout()
    }

    /**
     * Inflates one chunk of the deflated stream into `sink` and returns the number of bytes
     * written to it, which may be 0.
     */
    @Throws(IOException::class)
    fun readOrInflate(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Zero-byte reads return before a tail segment is allocated.
        if (byteCount == 0L) return 0
        return try {
            val tail = sink.writableSegment(1)

            // Compute the maximum size we can write; don't exceed a 'full' segment.
            val toRead: Int = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

            // If we need input, read a chunk of the deflated stream.
            if (inflater.needsInput() && !source.exhausted()) {
                // The inflater reads straight from the head segment's array, so those bytes stay
                // in `source` until skipped below. Each call offers at most one segment.
                val head = source.buffer().head!!
                pendingInput = head.limit - head.pos
                inflater.setInput(head.data, head.pos, pendingInput)
            }

            // Decompress the inflater's compressed data into the sink.
            val bytesInflated: Int = inflater.inflate(tail.data, tail.limit, toRead)
            if (pendingInput != 0) {
                // Skip only what the inflater consumed. The rest stays in the segment, which the
                // inflater still references.
                val bytesConsumed = pendingInput - inflater.remaining
                pendingInput -= bytesConsumed
                source.skip(bytesConsumed.toLong())
            }
            if (bytesInflated > 0) {
                tail.limit += bytesInflated
                sink.size += bytesInflated.toLong()
                return bytesInflated.toLong()
            }
            // Inflating nothing leaves an empty tail segment. Returning it to the pool keeps
            // `sink` free of empty segments.
            if (tail.pos == tail.limit) {
                // We allocated a tail segment, but didn't end up needing it. Recycle!
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
            }
            return 0
        } catch (e: DataFormatException) {
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        while (true) {
            val result = readOrInflate(sink, byteCount)
            if (result > 0) return result
            // Zero bytes with the stream finished, or stalled on a preset dictionary, means end of
            // data.
            if (inflater.finished() || inflater.needsDictionary()) return -1
            // Zero bytes while input is used up means the deflated stream was cut short.
            if (source.exhausted()) throw EOFException("source exhausted prematurely")
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // end() releases the inflater's native memory. The closed flag makes a second close() a
        // no-op.
        inflater.end()
        closed = true
        source.close()
    }
}
