/*
 * Holds one postal code, serialized under the key postal_code.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DebugAddress(
    @SerialName("postal_code")
    val postalCode: String
)
