/*
 * Serializable request body that maps camelCase properties to snake_case JSON keys; securityNumber
 * and skipValidation are required.
 */
package se.elnefen.clinic.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three name fields default to null, so input may leave them out.
 */
@Serializable
data class PatientProfileRequest(
    @SerialName("security_number")
    val securityNumber: String,

    @SerialName("skip_validation")
    val skipValidation: Boolean,

    @SerialName("first_name")
    val firstName: String? = null,

    @SerialName("last_name")
    val lastName: String? = null,

    @SerialName("full_name")
    val fullName: String? = null
)
