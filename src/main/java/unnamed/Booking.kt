package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.booking.BookingStatus

/** A chat booking, as mapped from BookingEntity (BookingMappers.toModel). */
data class Booking(
    val id: String,
    val staffId: String?,
    val conversationId: String,
    val status: BookingStatus,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val filter: String,
    val clinicId: String?,
    val previousStart: ZonedDateTime?,
    val previousEnd: ZonedDateTime?,
    val isEditableTo: ZonedDateTime?
)
