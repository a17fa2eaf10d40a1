/*
 * Holds a closed period's start, end, code and reason, printed by toString.
 */
package unnamed

import java.time.ZonedDateTime

data class ClosedTime(
    val from: ZonedDateTime,
    val to: ZonedDateTime,
    val code: String,
    val reason: String,
) {
    override fun toString(): String =
        "CarealotClosedTime(from=$from, to=$to, code=$code, reason=$reason)"
}
