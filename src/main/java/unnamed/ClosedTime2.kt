/*
 * Holds a from/to time span with a code and a reason, printed under the label ClosedTime.
 */
package unnamed

import java.time.ZonedDateTime

data class ClosedTime2(val from: ZonedDateTime, val to: ZonedDateTime, val code: String, val reason: String) {

    override fun toString(): String {
        return "ClosedTime(from=$from, to=$to, code=$code, reason=$reason)"
    }
}
