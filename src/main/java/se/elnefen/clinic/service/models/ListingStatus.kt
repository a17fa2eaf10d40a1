/*
 * Serializable status values; without SerialName, kotlinx matches JSON strings against these
 * lowercase names exactly.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
enum class ListingStatus {
  initiated,
  signed,
  postponed,
  unlisted,
  confirmed,
}
