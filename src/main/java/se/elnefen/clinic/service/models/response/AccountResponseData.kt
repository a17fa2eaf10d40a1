/*
 * Describes an account decoded from JSON, with the phone verification details nested through Data
 * and then PhoneVerified.
 */
package se.elnefen.clinic.service.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null and has no default, so decoding fails if any key is absent.
 */
@Serializable
data class AccountResponseData(
    @SerialName("id")
    val id: String,
    @SerialName("firstname")
    val firstname: String,
    @SerialName("lastname")
    val lastname: String,
    @SerialName("current_email_verified")
    val currentEmailVerified: Boolean,
    @SerialName("data")
    val data: Data
)
