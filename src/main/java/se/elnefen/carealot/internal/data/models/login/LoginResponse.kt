package se.elnefen.carealot.internal.data.models.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a login response
 */
@Serializable
data class LoginResponse(
    val type: String = "",
    @SerialName("token")
    val oldToken: String = "",
    @SerialName("access_token")
    val accessToken: String = "",
    @SerialName("refresh_token")
    val refreshToken: String = "",
    val state: String = "",
    @SerialName("redirect_uri")
    val redirectUri: String = ""
)
