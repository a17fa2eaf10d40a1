/*
 * Records a verified phone number with its date, which is kept as a plain string and not parsed.
 */
package se.elnefen.clinic.service.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerified(
    @SerialName("date")
    val date: String,
    @SerialName("phone")
    val phone: String
)
