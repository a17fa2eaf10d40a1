/*
 * Wraps the decoded list of bookings under the serialized key bookings.
 */
package se.elnefen.carealot.internal.data.service.booking

import kotlinx.serialization.Serializable

@Serializable
internal data class BookingResponse(
  val bookings: List<BookingEntity>
)
