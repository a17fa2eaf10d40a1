/*
 * Turns an Appointment into the text pieces of a booking card, which buildAppointmentCard combines
 * into a UiBooking. Day labels and dates use the system time zone. The date's language follows the
 * app locales when any are set, otherwise the system's.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import se.elnefen.booking.models.Appointment
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** Weekday, day and month formatter in the system time zone. */
val appointmentDateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE d MMM").withZone(ZoneId.systemDefault())

/** Returns "Today" / "Tomorrow" / "In N days" label depending on distance from now. */
fun dayLabel(time: ZonedDateTime): UiText {
    // Converts to the system zone before taking the date, so the count lines up with
    // LocalDate.now(); e.g. an appointment on the 12th, seen on the 9th, gives diff 3.
    val localZone = ZoneId.systemDefault()
    val localDate = time.withZoneSameInstant(localZone).toLocalDate()
    val nowDate = LocalDate.now()
    val diff = ChronoUnit.DAYS.between(nowDate, localDate).toInt()
    // isToday and isTomorrow are tried first, and any remaining diff of zero or less gets the
    // yesterday label.
    return when {
        isToday(time) -> UiText.ResourceText(R.string.text_today)
        isTomorrow(time) -> UiText.ResourceText(R.string.text_tomorrow)
        // diff serves as both the plural quantity and the format argument, so 3 picks the plural
        // form and fills in 3.
        diff > 0 -> UiText.PluralResourceText(
            R.plurals.text_in_n_days,
            diff,
            diff
        )

        else -> UiText.ResourceText(R.string.text_yesterday)
    }
}

/** Builds the start–end time label, or the start time alone when the end time is missing. */
fun appointmentTimeLabel(appointment: Appointment): UiText {
    val start = appointment.start
    val end = appointment.end
    // A null start gives an empty label even when end is set.
    return when {
        start != null && end != null -> UiText.ResourceText(
            R.string.booking_time_range_placeholder,
            formatTime(start),
            formatTime(end)
        )

        start != null -> UiText.PlainText(formatTime(start))
        else -> UiText.PlainText.EMPTY
    }
}

fun formatAppointmentDate(appointment: Appointment): String {
    val localeList = AppCompatDelegate.getApplicationLocales()
    // The first app locale wins; with none set, the first system locale is used.
    val locale = if (!localeList.isEmpty) {
        localeList[0]!!
    } else {
        LocaleListCompat.wrap(LocaleList.getDefault())[0]!!
    }
    // Without a start the date is an empty string.
    val start = appointment.start ?: return ""
    return appointmentDateFormatter
        .withLocale(locale)
        .format(start)
}

/**
 * Builds the booking card model for an appointment.
 *
 * @param providerName Subtitle text, or null for none.
 */
fun buildAppointmentCard(appointment: Appointment, providerName: String?): UiBooking {
    // The title falls back to a generic appointment string when reason is null, and the day label
    // is empty without a start.
    return UiBooking(
        bookingId = appointment.id,
        bookingType = BookingType.NUMERIC,
        null,
        title = appointment.reason?.let { UiText.PlainText(it) }
            ?: UiText.ResourceText(R.string.text_doctor_appointment),
        description = providerName?.let { UiText.PlainText(it) },
        bookingDate = formatAppointmentDate(appointment),
        bookingTitle = appointment.start?.let { dayLabel(it) } ?: UiText.PlainText.EMPTY,
        bookingTime = appointmentTimeLabel(appointment),
        showUnreadMessages = false,
        showCategoryImage = true,
        showInitials = false,
        isEditable = false,
        isEnabled = true,
        icon = BookingIcon.Resource(R.drawable.ic_calendar_check_line),
        null,
        null,
    )
}
