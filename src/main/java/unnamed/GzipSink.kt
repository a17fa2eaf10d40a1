@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.Buffer
import okio.BufferedSink
import okio.DeflaterSink
import okio.Sink
import okio.buffer
import java.util.zip.CRC32
import java.util.zip.Deflater

class GzipSink(sink: Sink) : Sink {
    @JvmField val bufferedSink: BufferedSink = sink.buffer()

    /**
     * nowrap=true gives raw deflate without a zlib wrapper, because gzip adds its own header and
     * trailer.
     */
    @JvmField val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

    @JvmField val deflaterSink = DeflaterSink(bufferedSink, deflater)

    /** True once [close] has run.  */
    private var closed = false

    /** CRC of the uncompressed bytes written so far.  */
    @JvmField val crc = CRC32()

    init {
        // Gzip header.
        bufferedSink.buffer.apply {
            // Written straight into the buffer. These bytes reach the sink with the first
            // compressed output.
            writeShort(0x1F8B) // ID1 ID2: gzip header magic number.
            writeByte(0x08) // CM: Compression Method deflate.
            writeByte(0x00) // FLG: no flags.
            writeInt(0) // MTIME: no modification time available.
            writeByte(0) // XFL: no extra flags.
            writeByte(0) // OS: unset OS.
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        // A zero-byte write leaves both the CRC and the deflater untouched.
        if (byteCount == 0L) return

        updateCrc(source, byteCount)
        deflaterSink.write(source, byteCount)
    }

    /** Update the CRC with the bytes in `buffer`.  */
    private fun updateCrc(buffer: Buffer, byteCount: Long) {
        // Walks the buffer's segments without consuming them, so the deflater still reads the same
        // bytes afterwards.
        var head = buffer.head!!
        var byteCount = byteCount
        while (byteCount > 0) {
            val segmentLength = (minOf(byteCount, (head.limit - head.pos).toLong())).toInt()
            crc.update(head.data, head.pos, segmentLength)
            byteCount -= segmentLength.toLong()
            head = head.next!!
        }
    }

    override fun flush() = deflaterSink.flush()
    override fun timeout() = bufferedSink.timeout()

    override fun close() {
        if (closed) return

        // Every step runs; the first failure is rethrown at the end.
        var thrown: Throwable? = null
        try {
            deflaterSink.finishDeflate()
            // Trailer: CRC32, then input size, both little-endian. toInt keeps the size modulo
            // 2^32, as gzip requires.
            bufferedSink.writeIntLe(crc.value.toInt()) // CRC of original data.
            bufferedSink.writeIntLe(deflater.bytesRead.toInt())
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            deflater.end()
        } catch (e: Throwable) {
            thrown = thrown ?: e
        }
        try {
            bufferedSink.close()
        } catch (e: Throwable) {
            thrown = thrown ?: e
        }
        // Set even after a failure, so a second close does nothing.
        closed = true

        if (thrown != null) throw thrown
    }
}
