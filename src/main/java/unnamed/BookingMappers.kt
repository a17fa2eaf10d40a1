/*
 * Converts booking data-layer types into app-side types: a status maps one-to-one onto an
 * appointment filter, and a stored booking entity is copied field by field into a Booking model.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import se.elnefen.carealot.internal.data.service.booking.BookingStatus

object BookingMappers {
    @JvmStatic
    fun BookingStatus.toAppointmentFilter(): AppointmentFilter = when(this) {
        BookingStatus.BOOKED -> AppointmentFilter.BOOKED
        BookingStatus.CANCELLED -> AppointmentFilter.CANCELLED
        BookingStatus.PAST -> AppointmentFilter.PAST
    }

    @JvmStatic
    fun BookingEntity.toModel() =
        Booking(
            id = id,
            staffId= staffId,
            conversationId= conversationId,
            status= status,
            start= start,
            end = end,
            filter= filter,
            clinicId = clinicId,
            previousStart = previousStart,
            previousEnd = previousEnd,
            isEditableTo = isEditableTo
        )
}
