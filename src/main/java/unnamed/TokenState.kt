package unnamed

/**
 * The current access token; null when signed out.
 */
data class TokenState(val token: JwtToken?)
