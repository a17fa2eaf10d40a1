/*
 * Serializable EventMessage pairing its overridden event string with a BookingEntity.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

import se.elnefen.carealot.internal.data.service.booking.BookingEntity

import unnamed.EventMessage

/**
 * With no SerialName, its serial name is the fully qualified class name.
 */
@Serializable
data class BookingStaffUpdateSocketMessage(
  override val event: String,
  val booking: BookingEntity
) : EventMessage
