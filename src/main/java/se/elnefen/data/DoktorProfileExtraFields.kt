/*
 * Decodes a profile's extra fields JSON, which must contain security_number.
 */
package se.elnefen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoktorProfileExtraFields(
    @SerialName("security_number")
    val securityNumber: String,
)
