/*
 * Serializable pairing of a header with an ordered list of item strings.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class ListingRegulations(
  val header: String,
  val items: List<String>
)
