/*
 * Serializable socket message that pairs an event name with a booking entity.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import unnamed.EventMessage

/**
 * Same fields as the long reminder; the receiver must pick the class to decode into.
 */
@Serializable
data class BookingReminderShortSocketMessage(
    override val event: String, // event name
    val booking: BookingEntity,
) : EventMessage
