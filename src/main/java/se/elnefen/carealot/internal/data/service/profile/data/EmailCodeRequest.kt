/*
 * Request body holding one required string, sent under the JSON key verification_type.
 */
package se.elnefen.carealot.internal.data.service.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EmailCodeRequest(
    @SerialName("verification_type")
    val verificationType: String
)
