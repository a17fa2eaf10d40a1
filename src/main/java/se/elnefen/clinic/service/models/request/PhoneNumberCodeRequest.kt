/*
 * Wraps a single phone number as a serializable request body under the key phone_number.
 */
package se.elnefen.clinic.service.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberCodeRequest(
    @SerialName("phone_number")
    val phoneNumber: String
)
