/*
 * Serializable socket message that pairs an event name with a booking entity.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import unnamed.EventMessage

/**
 * Its fields match the other booking messages, so only the Kotlin type tells them apart.
 */
@Serializable
data class BookingReminderLongSocketMessage(
    override val event: String, // event name
    val booking: BookingEntity,
) : EventMessage
