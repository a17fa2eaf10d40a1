/*
 * Holds a login reply whose snake_case keys map onto properties, with the token key read into
 * oldToken.
 */
package se.elnefen.models.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing string fields decode as empty strings, while absent access and refresh tokens stay null.
 */
@Serializable
data class LoginResponse(
        val type: String = "",
        @SerialName("token") val oldToken: String = "",
        val state: String = "",
        @SerialName("redirect_uri") val redirectUri: String = "",
        @SerialName("access_token") val accessToken: String? = null,
        @SerialName("refresh_token") val refreshToken: String? = null)
