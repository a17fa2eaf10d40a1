package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import unnamed.EventMessage

/** A booking event: the event name and the booking it concerns (SocketMessageParser decodes it). */
@Serializable
data class BookingCreatedSocketMessage(
    override val event: String,
    val booking: BookingEntity,
) : EventMessage
