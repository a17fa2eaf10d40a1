/*
 * Serializable socket message that pairs an event name with a booking entity.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import unnamed.EventMessage

/**
 * The event string is taken as given; nothing here checks it against a fixed name.
 */
@Serializable
data class BookingDoneSocketMessage(
    override val event: String, // event name
    val booking: BookingEntity,
) : EventMessage
