package unnamed

/**
 * Access token refresh. RefreshResult collects the fields of a refresh reply (see
 * AccessTokenRefreshCallback).
 */
object TokenRefreshManager {

    class RefreshResult {
        var accessToken: String? = null
        var expiresAt: Int = 0
        var expiresIn: Int = 0
        var dataAccessExpirationTime: Long? = null
        var graphDomain: String? = null
    }
}
