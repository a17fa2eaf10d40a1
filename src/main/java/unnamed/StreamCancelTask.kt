/*
 * Task that cancels one HTTP/2 stream: it writes a RST_STREAM frame with the CANCEL code and then
 * drops the stream from the connection's stream map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

internal class StreamCancelTask : NamedTask {
   private val connection: Http2Connection

   private val streamId: Int

   private val requestHeaders: List<Any>

   override fun runOnce(): Long {
      try {
         connection.writer.rstStream(streamId, ErrorCode.CANCEL)
         // The map is changed while holding the connection's monitor; an IOException from the
         // write skips this removal.
         synchronized(connection as Any) { connection.streams.remove(streamId) }
      } catch (_: IOException) {
      }
      return -1L
   }

   constructor(
      name: String,
      connection: Http2Connection,
      streamId: Int,
      requestHeaders: List<Any>,
   ) : super(name, true) {
      this.connection = connection
      this.streamId = streamId
      this.requestHeaders = requestHeaders
   }
}
