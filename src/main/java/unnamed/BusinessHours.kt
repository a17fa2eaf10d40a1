package unnamed

import java.time.ZonedDateTime

/**
 * The service's business hours as the business-hours endpoint gives them: [text] describes the
 * opening times, [hours] are the intervals in which it is closed.
 */
data class BusinessHours(
    val text: String,
    val hours: List<ClosedTime2>,
) {
    /**
     * Closed right now: one of the closed intervals has started and not yet ended.
     */
    fun isClosed(): Boolean {
        val now = ZonedDateTime.now()
        return hours.any { it.from.isBefore(now) && it.to.isAfter(now) }
    }
}

/**
 * The closed interval as the SDK hands it to the app.
 */
fun ClosedTime2.toModel(): ClosedTime = ClosedTime(from = from, to = to, code = code, reason = reason)
