/*
 * Serializable configuration reply pairing a listingWall flag with customer metadata that may be
 * null.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable
import se.elnefen.metadata.conversation.DoktorCustomerMetadata

@Serializable
data class ListingCategoryConfigurationResponse(
  val listingWall: Boolean,
  val customerMetadata: DoktorCustomerMetadata?
)
