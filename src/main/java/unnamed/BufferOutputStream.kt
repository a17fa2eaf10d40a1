/*
 * Adapts a ClosableBufferedSink to java.io.OutputStream: bytes go into the sink's buffer, complete
 * segments are emitted after each write, writes after close throw IOException, and flush after
 * close is ignored.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

private class BufferOutputStream(private val buffer: ClosableBufferedSink) : OutputStream() {
    override fun write(b: Int) {
        if (buffer.closed) throw IOException("closed")
        buffer.buffer.writeByte(b)
        buffer.emitCompleteSegments()
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        if (buffer.closed) throw IOException("closed")
        buffer.buffer.write(data, offset, byteCount)
        buffer.emitCompleteSegments()
    }

    override fun close() {
        buffer.close()
    }

    override fun flush() {
        if (!buffer.closed) buffer.flush()
    }

    override fun toString(): String = "${buffer}.outputStream()"
}
