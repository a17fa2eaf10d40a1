/*
 * True only with a postponedUntil time, and then if isInFuture accepts it or waitTimeMin is 0.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

internal fun isQueueActive(input: QueueInfoInput): Boolean {
        val time: ZonedDateTime? = input.postponedUntil
        return time != null && (isInFuture(time) || input.waitTimeMin == 0)
}
