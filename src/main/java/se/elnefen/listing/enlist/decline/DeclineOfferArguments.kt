/*
 * Serializable arguments naming the patients and the clinic for declining an offer.
 */
package se.elnefen.listing.enlist.decline

import kotlinx.serialization.Serializable

@Serializable
data class DeclineOfferArguments(
  val patientIds: List<String>,
  val clinicId: String
)
