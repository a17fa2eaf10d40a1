/*
 * A sink that drops written bytes by skipping them from the source buffer; timeout, close and
 * flush do nothing.
 */
package unnamed

import okio.Buffer
import okio.Timeout
import okio.Sink

class DiscardingSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}

    override fun flush() {}
}
