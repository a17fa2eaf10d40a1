/*
 * Holds the nested "data" object of an account, whose only field is the phone verification.
 */
package se.elnefen.clinic.service.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("phone_verified")
    val phoneVerified: PhoneVerified
)
