/*
 * Serializable reply with sign type and URL; signMode is decoded through SignModeSerializer, and
 * three fields may be null.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
public data class InitiateListingResponse(
  val signType: SignType,
  @Serializable(with = SignModeSerializer::class) val signMode: SignMode?,
  val signUrl: String,
  val bankIdSessionId: String?,
  val listing1177PostData: Listing1177PostData?
)
