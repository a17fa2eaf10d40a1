package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Signing service of a clinic's listing; serial names as in SignTypeSerializerFactory. */
@Serializable
enum class SignType {
    @SerialName("bankid") BankId,
    @SerialName("1177") Sign1177,
}
