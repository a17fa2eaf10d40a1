/*
 * An okio Sink that hands every write, flush, close and timeout request to the wrapped delegate.
 * Subclasses override write, flush or close to act on data in transit.
 */
package unnamed

import okio.Buffer
import okio.Timeout
import okio.Sink

abstract class ForwardingSink(delegate: Sink) : Sink {
    /** Returns the sink to which this instance is currently delegating. */
    val delegate: Sink = delegate

    final override fun timeout(): Timeout = delegate.timeout()
    @Throws(java.io.IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }
    override fun close() = delegate.close()
    override fun flush() = delegate.flush()

    final override fun toString(): String = this::class.java.simpleName + "($delegate)"
}
