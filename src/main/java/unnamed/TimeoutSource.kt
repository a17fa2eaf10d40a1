/*
 * Wraps an okio Source so that each read and close runs between enter and exit of an AsyncTimeout.
 * If exit reports that the timeout fired, the call fails with the timeout's exception. The
 * suppression lets the file use okio members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import okio.AsyncTimeout
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * Wraps a source so that every read and close runs under the watchdog timeout.
 */
class TimeoutSource(
    timeout: AsyncTimeout,
    source: Source,
) : Source {

    val timeout: AsyncTimeout = timeout
    val source: Source = source

    override fun timeout(): Timeout {
        return timeout
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        val source = source
        timeout.enter()
        val result = try {
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                // If the timeout fired, the IOException is rethrown wrapped in a timeout
                // exception; otherwise it is rethrown unchanged.
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        // Even after a successful read, a fired timeout fails the call with a timeout exception
        // that has no cause, and the byte count is discarded.
        if (timeout.exit()) throw timeout.newTimeoutException(null)
        return result
    }

    override fun close() {
        val source = source
        timeout.enter()
        try {
            try {
                source.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) throw timeout.newTimeoutException(null)
    }

    override fun toString(): String {
        return "AsyncTimeout.source($source)"
    }
}
