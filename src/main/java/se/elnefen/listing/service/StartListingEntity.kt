/*
 * Serializable listing-start payload; sessionId is read and written under the key "session_id",
 * and type defaults to null.
 */
package se.elnefen.listing.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartListingEntity(
  val id: String,
  val type: ClinicType? = null,
  val url: String,
  @SerialName("session_id") val sessionId: String,
) {
  /**
   * Secondary constructor needing only url and sessionId; it passes an empty id and fixes type to
   * BANK_ID.
   */
  constructor(url: String, sessionId: String) : this("", ClinicType.BANK_ID, url = url, sessionId = sessionId)
}
