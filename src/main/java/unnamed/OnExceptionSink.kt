/*
 * Wraps a sink so that the first IOException from the delegate goes to onException instead of
 * being thrown; after that the delegate is no longer used.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Sink

class OnExceptionSink(
    delegate: Sink,
    val onException: (IOException) -> Unit) : ForwardingSink(delegate) {
    var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        // After a failure, writes still consume source, so the caller's buffer drains as if the
        // bytes had been written.
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        // Once failed is set, close and flush do nothing.
        if (failed) {
            return
        }

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) {
            return
        }

        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
