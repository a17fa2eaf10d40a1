/*
 * Serializable child data; personalNumber is encoded under the name legal_identifier.
 */
package se.elnefen.profile.edit.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveChildData(
  val name: String,
  @SerialName("legal_identifier")
  val personalNumber: String
)
