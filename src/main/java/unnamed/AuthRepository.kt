package unnamed

/**
 * The chat SDK's session tokens: the stored ones (sessionManager) and their refresh through the
 * authenticator. The socket takes its lock while it refreshes, so two refreshes don't overlap.
 */
class AuthRepository(
    val sessionManager: TokenProvider,
    val tokenRefresher: CarealotAuthenticator,
) {
    fun refresh(): Result2<JwtToken> = tokenRefresher.refreshToken()
}
