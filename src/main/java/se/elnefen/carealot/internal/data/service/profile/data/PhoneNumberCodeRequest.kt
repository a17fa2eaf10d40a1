/*
 * Request body holding one required phone number, sent under the JSON key phone_number.
 */
package se.elnefen.carealot.internal.data.service.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneNumberCodeRequest(
    @SerialName("phone_number")
    val phoneNumber: String
)
