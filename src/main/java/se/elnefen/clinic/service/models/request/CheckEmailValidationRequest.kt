/*
 * Carries an email address as a serializable request body under the key "email".
 */
package se.elnefen.clinic.service.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckEmailValidationRequest(
    @SerialName("email")
    val email: String
)
