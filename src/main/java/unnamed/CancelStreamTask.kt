/*
 * Skips byteCount bytes of source, passes streamId with Of0.CANCEL to connection.r.l, then removes
 * streamId from connection.t under the connection's lock; any IOException ends these steps early
 * and is ignored.
 */
package unnamed

import java.io.IOException

internal class CancelStreamTask(
  name: String,
  private val connection: aA0,
  private val streamId: Int,
  private val source: js,
  private val byteCount: Int,
  inFinished: Boolean
) : NamedTask(name, cancelable = true) {
  override fun runOnce(): Long {
    try {
      this.source.skip(byteCount.toLong())

      this.connection.r.l(streamId, Of0.CANCEL)

      synchronized(this.connection) { this.connection.t.remove(streamId) }
    } catch (e: IOException) {
    }
    return -1L
  }
}
