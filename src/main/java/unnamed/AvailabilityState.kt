/*
 * Represents service availability as one of three states: unknown, login issues with a start, an
 * optional end and a map of texts, or maintenance with a fixed start and end. Maintenance adds
 * checks of how near its start is to the current clock, and a formatter that renders times in the
 * device zone and the app's locale.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

sealed class AvailabilityState {
    data object Unknown : AvailabilityState()
    data class LoginIssues(
        val start: ZonedDateTime,
        val end: ZonedDateTime?,
        val text: Map<String, String>
    ) : AvailabilityState()

    data class Maintenance(
        val start: ZonedDateTime,
        val end: ZonedDateTime
    ) : AvailabilityState() {
        /**
         * Whole minutes are truncated toward zero, so a start 60 min 59 s ahead gives 60 and
         * counts, 61 minutes does not, and a start passed by under a minute still gives 0 and
         * true.
         */
        fun startsWithinAnHour() = (0..60).contains(ChronoUnit.MINUTES.between(ZonedDateTime.now(), start))

        /**
         * Tells whether the maintenance period starts within the next six minutes.
         *
         * @return `true` if the maintenance period starts within the next six
         * minutes. `false` if it has already started or starts later than that.
         */
        fun startsWithinSixMinutes() =
            (0..5).contains(ChronoUnit.MINUTES.between(ZonedDateTime.now(), start))

        companion object {
            fun formatDateTime(time: ZonedDateTime) = if (isToday(time)) {
                DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                    .withZone(ZoneId.systemDefault())
                    .withLocale(AppCompatDelegate.getApplicationLocales().let {
                        // Uses the first locale set through AppCompatDelegate, or the first system
                        // default when none is set.
                        if (it.isEmpty) LocaleListCompat.getDefault()[0]!! else it[0]!!
                    })
                    .run { time.format(this) }
            } else {
                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                    .withZone(ZoneId.systemDefault())
                    .withLocale(AppCompatDelegate.getApplicationLocales().let {
                        if (it.isEmpty) LocaleListCompat.getDefault()[0]!! else it[0]!!
                    })
                    .run { time.format(this) }
            }
        }
    }
}
