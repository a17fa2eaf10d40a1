/*
 * Turns instants into display strings and day checks in the device's time zone and the app's
 * chosen locale. The formatters are built once with the system zone, and each format call
 * reapplies the current app locale. The today, tomorrow and yesterday checks convert the instant
 * to the system zone before comparing calendar dates.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.round

/**
 * Counts the rounded hours from now until time plus hours. For example, 2.6 hours left gives "3",
 * while 0.4 hours, exactly half an hour (ties round to even) or any past target gives the
 * this-hour text.
 */
fun relativeHours(hours: Int, time: ZonedDateTime): UiText {
    val thisHour = ZonedDateTime.now()
    val targetHour = time.withZoneSameInstant(ZoneId.systemDefault()).plusHours(hours.toLong())
    val hoursRemaining = ChronoUnit.SECONDS.between(thisHour, targetHour).toFloat() / 3_600.0f
    val roundedHours = round(hoursRemaining).toInt()
    return if (roundedHours >= 1) UiText.Formats.hoursLeft.withArgs(roundedHours.toString()) else UiText.ResourceText(R.string.thisHour)
}

val longDateFormatter: DateTimeFormatter =
    DateTimeFormatter
        .ofLocalizedDate(FormatStyle.LONG)
        .withZone(ZoneId.systemDefault())
val mediumDateFormatter: DateTimeFormatter =
    DateTimeFormatter
        .ofLocalizedDate(FormatStyle.MEDIUM)
        .withZone(ZoneId.systemDefault())
/**
 * The fixed 24-hour pattern gives the same layout whatever locale is applied.
 */
val timeFormatter: DateTimeFormatter =
    DateTimeFormatter
        .ofPattern("HH:mm")
        .withZone(ZoneId.systemDefault())
val dateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd")
        .withZone(ZoneId.systemDefault())

// First locale chosen for the app, else the first system default locale
private fun appLocale(): Locale {
    val appLocales = AppCompatDelegate.getApplicationLocales()
    return if (!appLocales.isEmpty()) appLocales.get(0)!! else LocaleListCompat.getDefault().get(0)!!
}

/**
 * Applies the locale at call time, so a change of app language takes effect without rebuilding the
 * formatters.
 */
private fun DateTimeFormatter.localized(): DateTimeFormatter = withLocale(appLocale())

fun formatDate(date: LocalDate) = date.format(longDateFormatter.localized()) ?: "" // NON-NLS

fun isInFuture(time: ZonedDateTime): Boolean = time.isAfter(ZonedDateTime.now(Clock.systemDefaultZone()))
fun isTomorrow(time: ZonedDateTime): Boolean {
    val tomorrow = LocalDate.now(Clock.systemDefaultZone()).plusDays(1)
    return tomorrow == time.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
}
fun isToday(time: ZonedDateTime): Boolean {
    val today = LocalDate.now(Clock.systemDefaultZone())
    return today == time.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
}
fun isYesterday(time: ZonedDateTime): Boolean {
    val yesterday = LocalDate.now(Clock.systemDefaultZone()).minusDays(1)
    return yesterday == time.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
}

fun formatTime(time: ZonedDateTime): String = timeFormatter.localized().format(time)
