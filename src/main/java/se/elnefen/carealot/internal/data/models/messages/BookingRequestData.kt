/*
 * Serializable payload pairing a list of state strings with one filter string.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class BookingRequestData(
  val state: List<String>,
  val filter: String
)
