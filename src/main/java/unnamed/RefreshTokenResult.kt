/*
 * Pairs a JwtToken with a refresh token string that may be null.
 */
package unnamed

data class RefreshTokenResult(
    val token: JwtToken,
    val refreshToken: String?
)
