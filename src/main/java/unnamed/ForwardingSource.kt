/*
 * Wraps an okio Source and hands reads, timeout and close to it. Subclasses may override read or
 * close, but timeout and toString are fixed.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

abstract class ForwardingSource(@JvmField val delegate: Source) : Source {

    final override fun timeout(): Timeout = delegate.timeout()

    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    final override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
