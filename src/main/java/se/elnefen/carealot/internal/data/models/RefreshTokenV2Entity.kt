/*
 * Holds a refresh token and access token pair, read from and written to the snake_case JSON keys
 * refresh_token and access_token.
 */
package se.elnefen.carealot.internal.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenV2Entity(
        @SerialName("refresh_token") val refreshToken: String,
        @SerialName("access_token") val accessToken: String,
)
