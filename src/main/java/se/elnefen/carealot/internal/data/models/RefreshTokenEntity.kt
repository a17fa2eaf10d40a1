/*
 * Pairs the old token with optional refresh and access tokens, serialized under the keys token,
 * refresh_token and access_token.
 */
package se.elnefen.carealot.internal.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenEntity(
    @SerialName("token") val oldToken: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("access_token") val accessToken: String? = null
)
