/*
 * Wraps an okio source and checks the running byte count against expectedBytes, throwing
 * IOException when the stream ends short or yields too many bytes. With enforceExactLength, each
 * read is capped at the remaining count and returns -1 once all expected bytes have arrived.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Source

public class FixedLengthSource(
  delegate: Source,
  private val expectedBytes: Long,
  private val enforceExactLength: Boolean,
) : ForwardingSource(delegate) {

  private var bytesRead: Long = 0

  override fun read(sink: Buffer, byteCount: Long): Long {
    val maxToRead = when {
      bytesRead > expectedBytes -> 0L
      enforceExactLength -> {
        val remaining = expectedBytes - bytesRead
        if (remaining == 0L) return -1L
        minOf(byteCount, remaining)
      }
      else -> byteCount
    }
    val read = super.read(sink, maxToRead)

    if (read != -1L) bytesRead += read

    if ((bytesRead < expectedBytes && read == -1L) || bytesRead > expectedBytes) {
      if (read > 0L && bytesRead > expectedBytes) {
        // extraneousBytes is the number of bytes kept in sink. For example, with 10 bytes in sink
        // and 3 over the limit, 7 are written back and 3 dropped before the throw.
        val extraneousBytes = sink.size - (bytesRead - expectedBytes)
        val buffer = Buffer()
        buffer.writeAll(sink)
        sink.write(buffer, extraneousBytes)
        buffer.clear()
      }
      throw IOException(
        "expected $expectedBytes bytes but got $bytesRead",
      )
    }
    return read
  }
}
