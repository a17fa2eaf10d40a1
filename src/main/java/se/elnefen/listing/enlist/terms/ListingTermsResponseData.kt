/*
 * Serializable listing terms: a header, the terms as text lines, and the clinic's data.
 */
package se.elnefen.listing.enlist.terms

import kotlinx.serialization.Serializable
import se.elnefen.clinic.service.models.ClinicData

@Serializable
data class ListingTermsResponseData(
  val header: String,
  val terms: List<String>,
  val clinic: ClinicData
)
