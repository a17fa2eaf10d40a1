@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

class RemoveStreamTask(
    name: String,
    val connection: Http2Connection,
    val streamId: Int,
    val errorCode: ErrorCode,
) : NamedTask(name, true) {
    override fun runOnce(): Long {
        // Locks the connection so removing the entry does not race other access to currentPushRequests.
        synchronized(connection) {
            connection.currentPushRequests.remove(streamId)
        }
        return -1L
    }
}
