/*
 * Serializable response holding a session ID and a redirect URL, each null when the JSON leaves it
 * out.
 */
package se.elnefen.bankId.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginSwedenResponse(
    @SerialName("session_id")
    val sessionId: String? = null,

    @SerialName("redirect_url")
    val redirectUrl: String? = null
)
