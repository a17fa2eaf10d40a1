/*
 * Holds time helpers that use the system default zone.
 */
package unnamed

import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object TimeUtils {

    /**
     * Formats dates as a short weekday, day and short month, for example "Mon 5 Jun".
     */
    val dayMonthFormatter = DateTimeFormatter
        .ofPattern("EEE d MMM")
        .withZone(ZoneId.systemDefault())

    /**
     * The result is true once the current time is after the request's end.
     */
    fun isPast(request: UrgentCareRequest): Boolean {
        return ZonedDateTime.now(Clock.systemDefaultZone()) >
            request.end.withZoneSameInstant(ZoneId.systemDefault())
    }
}
