package se.elnefen.clinic.models

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import se.elnefen.clinic.service.models.UniqueSellingPoints
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType
import unnamed.ConsentType

/** A clinic's static information, as read from the static-clinics endpoint and the assets. */
@Serializable
data class ClinicInformation(
    val clinicId: String,
    val name: String = "",
    val address: String,
    val location: Location,
    val phoneNumber: String? = null,
    val bookingPhoneNumber: String? = null,
    val urgentCareBookingSite: String? = null,
    val regionCode: String? = null,
    val signType: SignType? = null,
    val signMode: SignMode? = null,
    val listedExempt: String? = null,
    /** The services the clinic offers, as shown on its information screen. */
    val offers: List<String> = emptyList(),
    /** The hours the clinic is open, by weekday; a day it is closed has no entry. */
    val openingHours: Map<DayOfWeek, List<LocalTimeInterval>> = emptyMap(),
    /** A note on the opening hours, shown beside them. */
    val openingHoursText: String? = null,
    /** The consent the clinic asks of its patients. */
    val consentType: ConsentType = ConsentType.Default,
    /** The clinic's selling points, shown on its screen. */
    val sellingPoints: UniqueSellingPoints? = null,
    /** The chat category in which the clinic can be contacted; null when it can't. */
    val contactClinicCategoryId: Int? = null,
    /** Whether contacting the clinic through the chat is switched on. */
    val contactClinicEnabled: Boolean? = null,
) {
    /** The intervals the clinic is open on date's weekday; empty on a closed day. */
    fun getOpeningHoursFor(date: LocalDate): List<LocalTimeInterval> = openingHours[date.dayOfWeek].orEmpty()

    /** Whether dateTime falls inside one of that day's intervals: from its start up to, not at, its end. */
    fun isOpenAt(dateTime: LocalDateTime): Boolean {
        val time = dateTime.toLocalTime()
        return getOpeningHoursFor(dateTime.toLocalDate()).any { !time.isBefore(it.start) && time.isBefore(it.end) }
    }
}
