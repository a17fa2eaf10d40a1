/*
 * Formats ZonedDateTime values for display and classifies them relative to today. Formatters are
 * bound to the system default zone, and locale-sensitive methods use the first application locale
 * from AppCompatDelegate, falling back to the default locale list. formatRelativeDay and
 * toDateLabel share one order: today, yesterday, tomorrow, a weekday name within six days either
 * side, otherwise the long localized date. The day checks compare against ZonedDateTime.now() in
 * the system zone, so results depend on when they are called.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil

object DateFormatUtils {
    /**
     * Every formatter carries the system default zone, so a ZonedDateTime is rendered in that zone
     * rather than its own.
     */
    private val monthFormat = DateTimeFormatter.ofPattern("MMM").withZone(ZoneId.systemDefault())
    val weekdayFormat = DateTimeFormatter.ofPattern("EEEE").withZone(ZoneId.systemDefault())
    val longDateFormat =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withZone(ZoneId.systemDefault())
    private val dateTimeFormat =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
    /**
     * "HH:mm" pads the hour, unlike shortTimeFormat's "H:mm": 9:05 renders as 09:05 here and 9:05
     * there.
     */
    val timeFormat = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
    val weekdayDateFormat =
        DateTimeFormatter.ofPattern("EEEE d MMM").withZone(ZoneId.systemDefault())
    val shortTimeFormat = DateTimeFormatter.ofPattern("H:mm").withZone(ZoneId.systemDefault())
    val isoDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault())
    val shortWeekdayDateFormat =
        DateTimeFormatter.ofPattern("EEE d MMM").withZone(ZoneId.systemDefault())
    val dayMonthFormat = DateTimeFormatter.ofPattern("d MMM").withZone(ZoneId.systemDefault())

    fun hoursUntil(zonedDateTime: ZonedDateTime): Int {
        val minutesUntil = ChronoUnit.MINUTES.between(ZonedDateTime.now(), zonedDateTime)
        // Minutes are rounded up to whole hours with a floor of 1: 90 minutes gives ceil(1.5) = 2,
        // while 59 minutes or less, including past times with negative minutes, gives 1.
        return if (minutesUntil < 60) 1 else ceil(minutesUntil / 60f).toInt()
    }

    fun formatRelativeDateTime(dateTime: ZonedDateTime, context: Context): String {
        val datePart = formatRelativeDay(dateTime, context)
        // The formatter's zone renders the input in the system default zone, as formatTime does.
        val timePart = timeFormat.format(dateTime)
        val atString = context.getString(R.string.label_at)
        // The !! throws if neither the application locales nor the default list yields a first
        // locale.
        val locale: Locale = AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0] else LocaleListCompat.getDefault()[0] }!!
        // Only the day part is lowercased with the app locale, so a weekday or long date reads in
        // lowercase before the "at" label and time.
        return "${datePart.lowercase(locale)} $atString $timePart"
    }

    fun formatRelativeDay(dateTime: ZonedDateTime, context: Context): String {
        val locale: Locale = AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0] else LocaleListCompat.getDefault()[0] }!!
        // Today, yesterday and tomorrow also fall inside the week windows, so they must be tested
        // before the weekday branch.
        return when {
            isToday(dateTime) -> context.getString(R.string.label_today)
            isYesterday(dateTime) -> context.getString(R.string.label_yesterday)
            isTomorrow(dateTime) -> context.getString(R.string.label_tomorrow)
            // Together the two windows cover six days back through six days ahead; a date seven
            // days away gets the long date format.
            isWithinLastWeek(dateTime) || isWithinNextWeek(dateTime) -> weekdayFormat.withLocale(locale).format(dateTime)
            else -> longDateFormat.withLocale(locale).format(dateTime)
        }
    }

    fun formatTime(dateTime: ZonedDateTime): String {
        return timeFormat.format(dateTime)
    }

    fun formatWeekdayDate(dateTime: ZonedDateTime): String {
        val locale: Locale = AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0] else LocaleListCompat.getDefault()[0] }!!
        return weekdayDateFormat.withLocale(locale).format(dateTime)
    }

    fun formatShortWeekdayDate(dateTime: ZonedDateTime): String {
        val locale: Locale = AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0] else LocaleListCompat.getDefault()[0] }!!
        return shortWeekdayDateFormat.withLocale(locale).format(dateTime)
    }

    /**
     * The input is converted to the system zone before taking its date, so an instant late in one
     * zone can land on a different local day here.
     */
    fun isToday(dateTime: ZonedDateTime): Boolean = ZonedDateTime.now().toLocalDate() == (dateTime.withZoneSameInstant(ZoneId.systemDefault())).toLocalDate()

    fun isYesterday(dateTime: ZonedDateTime): Boolean = ZonedDateTime.now().toLocalDate()
        .minusDays(1) == (dateTime.withZoneSameInstant(ZoneId.systemDefault())).toLocalDate()

    fun isInFuture(dateTime: ZonedDateTime): Boolean {
        // Compares instants, so the input's zone has no effect.
        return dateTime.isAfter(ZonedDateTime.now())
    }

    fun isTomorrow(dateTime: ZonedDateTime): Boolean =
        ZonedDateTime.now().toLocalDate().plusDays(1) == (dateTime.withZoneSameInstant(ZoneId.systemDefault())).toLocalDate()

    /**
     * True for dates later than seven days before today, up to and including today.
     */
    fun isWithinLastWeek(dateTime: ZonedDateTime): Boolean {
        val lastWeek = ZonedDateTime.now().toLocalDate().minusDays(7)
        val date = (dateTime.withZoneSameInstant(ZoneId.systemDefault())).toLocalDate()
        return lastWeek < date && date <= lastWeek.plusDays(7)
    }

    /**
     * True for dates from today up to, but not including, seven days after today.
     */
    fun isWithinNextWeek(dateTime: ZonedDateTime): Boolean {
        val nextWeek = ZonedDateTime.now().toLocalDate().plusDays(7)
        val date = (dateTime.withZoneSameInstant(ZoneId.systemDefault())).toLocalDate()
        return date < nextWeek && date >= nextWeek.minusDays(7)
    }

    /**
     * Follows the same order as formatRelativeDay but returns resource ids for the three named
     * days and preformatted text for the rest.
     */
    fun toDateLabel(dateTime: ZonedDateTime): UiText {
        val locale: Locale = AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0] else LocaleListCompat.getDefault()[0] }!!
        return when {
            isToday(dateTime) -> UiText.ResourceText(R.string.label_today)
            isYesterday(dateTime) -> UiText.ResourceText(R.string.label_yesterday)
            isTomorrow(dateTime) -> UiText.ResourceText(R.string.label_tomorrow)
            isWithinLastWeek(dateTime) || isWithinNextWeek(dateTime) -> UiText.PlainText(
                weekdayFormat.withLocale(
                    locale
                ).format(dateTime)
            )
            else -> UiText.PlainText(longDateFormat.withLocale(locale).format(dateTime))
        }
    }

    fun isSameDay(time1: ZonedDateTime, time2: ZonedDateTime): Boolean =
        time1.truncatedTo(ChronoUnit.DAYS) == time2.truncatedTo(ChronoUnit.DAYS)
}
