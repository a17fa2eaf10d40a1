package unnamed

import java.time.ZonedDateTime

/**
 * An entry that may carry a time.
 */
interface TimedEntry {
    val time: ZonedDateTime?
}
