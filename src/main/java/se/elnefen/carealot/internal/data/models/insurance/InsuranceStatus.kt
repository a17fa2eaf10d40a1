/*
 * Insurance status values, written in JSON by their @SerialName strings, so PENSION appears as
 * "pensioners".
 */
package se.elnefen.carealot.internal.data.models.insurance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InsuranceStatus {
  @SerialName(value = "member")
  MEMBER,

  @SerialName(value = "familymember")
  FAMILY_MEMBER,

  @SerialName(value = "pensioners")
  PENSION
}
