/*
 * Puts an okio Buffer in front of a wrapped Sink and also exposes it as a NIO WritableByteChannel.
 * Each write method appends to the buffer and then passes only full segments on, so small writes
 * are batched. emit, flush and close push the rest. Once closed, all methods except close, isOpen,
 * timeout, toString and the buffer getter fail with IllegalStateException.
 */
package unnamed

import java.nio.ByteBuffer
import okio.Buffer
import okio.Timeout
import okio.Sink
import okio.ByteString
import java.nio.channels.WritableByteChannel

class ClosableBufferedSink(@JvmField val sink: Sink) : Sink, WritableByteChannel {
    /**
     * Set only by close, and checked by every writer.
     */
    @JvmField
    var closed: Boolean = false

    /**
     * The buffer getter returns this same instance, so writing to it directly skips the closed
     * check and segment emission.
     */
    @JvmField
    val bufferField: Buffer = Buffer()

    override fun timeout(): Timeout = sink.timeout()

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        bufferField.write(source, byteCount)
        emitCompleteSegments()
    }

    // Writes the int in little-endian byte order
    fun writeIntLe(i: Int) {
        check(!closed) { "closed" }
        // For example, 0x01020304 becomes 0x04030201, which writeInt stores big-endian as the
        // bytes 04 03 02 01.
        bufferField.writeInt(Integer.reverseBytes(i))
        emitCompleteSegments()
    }

    fun write(byteString: ByteString): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.write(byteString)
        emitCompleteSegments()
        return this
    }

    fun writeDecimalLong(v: Long): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeDecimalLong(v)
        emitCompleteSegments()
        return this
    }

    fun writeUtf8(string: String): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeUtf8(string)
        emitCompleteSegments()
        return this
    }

    val buffer: Buffer
        get() = bufferField

    fun write(source: ByteArray, offset: Int, byteCount: Int): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source, offset, byteCount)
        emitCompleteSegments()
        return this
    }

    fun writeHexadecimalUnsignedLong(v: Long): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeHexadecimalUnsignedLong(v)
        emitCompleteSegments()
        return this
    }

    /**
     * Still closes the wrapped sink if the final write fails. The first error is rethrown only
     * after closed is set, so a second close does nothing.
     */
    override fun close() {
        if (!closed) {
            var thrown: Throwable? = null
            try {
                val byteCount = bufferField.size
                if (byteCount > 0L) {
                    sink.write(bufferField, byteCount)
                }
            } catch (e: Throwable) {
                thrown = e
            }
            try {
                sink.close()
            } catch (e: Throwable) {
                if (thrown == null) {
                    thrown = e
                }
            }
            closed = true
            if (thrown != null) {
                throw thrown
            }
        }
    }

    /**
     * Unlike emit, this also flushes the wrapped sink after handing over all buffered bytes.
     */
    override fun flush() {
        check(!closed) { "closed" }
        val byteCount = bufferField.size
        if (byteCount > 0L) {
            sink.write(bufferField, byteCount)
        }
        sink.flush()
    }

    // Moves everything buffered to the sink without flushing it
    fun emit(): ClosableBufferedSink {
        check(!closed) { "closed" }
        val byteCount = bufferField.size
        if (byteCount > 0L) {
            sink.write(bufferField, byteCount)
        }
        return this
    }

    fun writeShort(s: Int): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeShort(s)
        emitCompleteSegments()
        return this
    }

    override fun isOpen(): Boolean = !closed

    fun writeInt(i: Int): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeInt(i)
        emitCompleteSegments()
        return this
    }

    fun writeByte(b: Int): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.writeByte(b)
        emitCompleteSegments()
        return this
    }

    override fun toString(): String = "buffer($sink)"

    fun write(source: ByteArray): ClosableBufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source)
        emitCompleteSegments()
        return this
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = bufferField.write(source)
        emitCompleteSegments()
        return result
    }

    // Moves only the completely filled buffer segments to the sink
    fun emitCompleteSegments(): ClosableBufferedSink {
        check(!closed) { "closed" }
        // The last segment is left out while it is partly filled. With 8192-byte segments, 10000
        // buffered bytes send 8192 and keep 1808 until emit, flush or close.
        val byteCount = bufferField.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write(bufferField, byteCount)
        }
        return this
    }
}
