/*
 * A task that passes a pushed stream's response headers to the push observer, then cancels that
 * stream and drops its pending push request.
 */
package unnamed

import java.io.IOException

class CancelStreamTask2(
    name: String,
    private val connection: StreamConnection,
    private val streamId: Int,
    private val responseHeaders: List<*>,
    unused: Boolean,
) : NamedTask(name, true) {
    override fun execute(): Long {
        connection.pushObserver.onHeaders(streamId, responseHeaders)
        // If resetStream throws IOException, the error is swallowed and the removal is skipped.
        try {
            connection.writer.resetStream(streamId, StreamErrorCode.CANCEL)
            synchronized(connection) {
                connection.pendingPushRequests.remove(streamId)
            }
        } catch (ignored: IOException) {
        }

        return -1L
    }
}
