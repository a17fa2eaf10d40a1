package se.elnefen.carealot.internal.data.service.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Body of PUT /account. A null field is left out of the change.
 */
@Serializable
data class AccountLegacyUpdateDTO(
    @SerialName("email") val email: String? = null,
    @SerialName("phone") val phone: String? = null,
    @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
)
