package se.elnefen.carealot.internal.data.service.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of PUT /v2/account: the account's address. formatted may be null; the other parts are
 * always sent.
 */
@Serializable
data class AccountUpdateDTO(
    @SerialName("formatted") val formatted: String?,
    @SerialName("street") val street: String,
    @SerialName("number") val number: String,
    @SerialName("postal") val postal: String,
    @SerialName("city") val city: String,
)
