package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Source

/**
 * A source that copies every byte read from [source] into [timeout]. A failed read or an early
 * close aborts [onClose]; reaching the end of [source] closes [timeout].
 */
internal class NotifyingSource(
    val source: BufferedInput,
    val onClose: DiskCache.Request,
    val timeout: RealBufferedOutput,
) : Source {
    /**
     * Ensures abort or close of timeout happens at most once, whichever of read failure, end of
     * stream or close comes first.
     */
    var closed = false

    override fun timeout() = source.timeout()

    override fun read(
        sink: SegmentBuffer,
        byteCount: Long,
    ): Long {
        val bytesRead =
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                if (!closed) {
                    closed = true
                    onClose.abort()
                }
                throw e
            }
        val timeoutSource = timeout
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                timeoutSource.close()
            }
            return -1L
        }
        // The new bytes are the last bytesRead bytes of sink; e.g. sink size 100 after reading 30
        // copies from offset 70.
        sink.copyTo(timeoutSource.buffer(), sink.size - bytesRead, bytesRead)
        timeoutSource.emitCompleteSegments()
        return bytesRead
    }

    override fun close() {
        // Aborts only if not yet finished and discarding the rest fails; source is closed either
        // way.
        if (!closed && !Protocols.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            onClose.abort()
        }

        source.close()
    }
}
