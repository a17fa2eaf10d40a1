/*
 * Pairs a user id with a marketing-consent flag as snake_case JSON fields.
 */
package se.elnefen.signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrazeGdprData(
    @SerialName("user_id")
    val userId: String,
    @SerialName("marketing_consent")
    val marketingConsent: Boolean
)
