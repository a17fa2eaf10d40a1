/*
 * Converts appointment records into the booking UI's models. mapAppointments copies each
 * Appointment into an AppointmentWithSource and decodes its optional JSON metadata into
 * urgent-care unit data. toAppointmentDetails then combines one such appointment with a location,
 * conversation id and day slots into ClinicDetails. Day headers become "today", "tomorrow" or a
 * locale-aware day/month string. The formatters render times in the device's time zone.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentUrgentCareMetaData
import se.elnefen.clinic.models.Location
import unnamed.UiText.ResourceText

/**
 * The zone lets zone-less values such as an Instant be rendered in the device's zone; the locale
 * is applied per call at the date branch below.
 */
private val dayMonthFormatter = DateTimeFormatter
    .ofPattern("dd/MM")
    .withZone(ZoneId.systemDefault())

/**
 * Built with ofPattern without a locale, so it uses the default locale at the moment this property
 * is initialised.
 */
internal val dayTimeFormatter = DateTimeFormatter
    .ofPattern("EEE dd MMM HH:mm")
    .withZone(ZoneId.systemDefault())

/**
 * True only for the two static light-emergency sources; every other source is false.
 */
val AppointmentSource.isLightEmergency: Boolean
    get() = when (this) {
        AppointmentSource.STATIC_LIGHT_EMERGENCY_1177, AppointmentSource.STATIC_LIGHT_EMERGENCY_PHONE -> true
        else -> false
    }

internal fun List<Appointment>.mapAppointments(json: Json) = map {
    AppointmentWithSource(
        text = it.reason,
        unit = it.metaData
            ?.let { metaData ->
                runCatching {
                    json.decodeFromJsonElement(
                        deserializer = AppointmentUrgentCareMetaData.serializer(),
                        element = metaData,
                    )
                }.getOrNull()
            },
        clinicId = it.clinicId,
        clinicName = it.clinicName,
        start = it.start,
        end = it.end,
        status = it.status,
        clinicianName = it.staffName,
        labelText = it.address,
        id = it.id,
        source = it.source,
        lightEmergency = it.lightEmergency,
    )
}

internal fun AppointmentWithSource.toAppointmentDetails(
    location: Location?,
    conversationId: String?,
    daySlots: List<DaySlot2>,
): ClinicDetails {
    return ClinicDetails(
        clinicId = clinicId,
        clinicName = clinicName.orEmpty(),
        clinicAddress = labelText,
        unitName = unit?.name.orEmpty(),
        unitDescription = unit?.kindId.orEmpty(),
        bookingType = when (source.ordinal) {
            1 -> BookingType2.COLLABODOC_URL
            2 -> BookingType2.WEB_1177
            3 -> BookingType2.PHONE
            4 -> BookingType2.BOOKING
            else -> throw IllegalArgumentException("Unknown appointment source")
        },
        clinicTimeBookingPhoneNumber = conversationId,
        clinicLocation = location,
        daySlots = daySlots.map { slot ->
            DaySlot(
                day = when {
                    // Today and tomorrow take precedence; only other days get a formatted date.
                    isToday(slot.dayHeader) ->
                        ResourceText(R.string.chat_booking_today)
                    isTomorrow(slot.dayHeader) ->
                        ResourceText(R.string.chat_booking_tomorrow)
                    else -> {
                        // App-specific locale first, the system default otherwise
                        val locales: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
                        // The first app-specific locale is used when one is set; otherwise the
                        // first system default locale is used.
                        val locale = if (!locales.isEmpty()) {
                            locales[0]!!
                        } else {
                            LocaleListCompat.getDefault()[0]!!
                        }
                        ResourceText(
                            R.string.chat_booking_format_slot_date,
                            dayMonthFormatter.withLocale(locale).format(slot.dayHeader),
                        )
                    }
                },
                slots = slot.timeSlots.map { formatTime(it) }.toImmutableList(),
            )
        }.toImmutableList(),
    )
}
