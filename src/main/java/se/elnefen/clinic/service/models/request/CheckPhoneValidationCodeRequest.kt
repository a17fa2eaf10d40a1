/*
 * Pairs a phone number with its code in a serializable request body, written under the snake_case
 * keys phone_number and phone_number_code.
 */
package se.elnefen.clinic.service.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneValidationCodeRequest(
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("phone_number_code")
    val phoneNumberCode: String
)
