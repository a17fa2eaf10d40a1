/*
 * Sends a websocket ping each run and fails the connection if the previous ping got no pong. Ping
 * bookkeeping is read and updated under the connection lock, while the frame is sent or the
 * failure reported after the lock is released. Every path returns pingIntervalMillis.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import okio.ByteString

internal class PingTask(
  name: String,
  private val connection: RealWebSocket,
  val pingIntervalMillis: Long,
) : NamedTask(name, true) {

  override fun runOnce(): Long {
    val failedPing: Int
    val writer = synchronized(connection) {

      if (connection.failed) return pingIntervalMillis

      val writer = connection.writer ?: return pingIntervalMillis

      // A still-set awaitingPong means the last ping went unanswered. For example, pingCount 3
      // gives failedPing 3, and the message reports 2 successful exchanges.
      failedPing = if (connection.awaitingPong) connection.pingCount else -1
      connection.pingCount++
      connection.awaitingPong = true

      writer
    }
    if (failedPing != -1) {
      connection.failWebSocket(SocketTimeoutException(
        "sent ping but didn't receive pong within ${connection.pingIntervalMillis}ms" +
            " (after ${failedPing - 1} successful ping/pongs)"), null)
    } else {
      try {
        // 9 is the ping control-frame opcode; the ping carries an empty payload.
        writer.sendFrame(9, ByteString.EMPTY)
      } catch (e: IOException) {
        connection.failWebSocket(e, null)
      }
    }
    return pingIntervalMillis
  }
}
