/*
 * Wraps one security number, sent as the snake_case JSON field security_number.
 */
package se.elnefen.ui.addchildren.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProfileByPersonalNumberRequestBody(
    @SerialName("security_number")
    val securityNumber: String
)
