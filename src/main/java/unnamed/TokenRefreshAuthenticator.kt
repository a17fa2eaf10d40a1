package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The chat SDK's HTTP authenticator (built by SingleInstanceProvider): when a request comes back
 * 401, it refreshes the session token through the CarealotAuthenticator and repeats the request
 * with the new access token. A failed refresh gives no request, so the 401 reaches the caller.
 * The refresh's own 401, and one with no token stored, are not retried.
 */
class TokenRefreshAuthenticator(
    private val authenticator: CarealotAuthenticator,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 of the refresh itself, or of a request sent with no stored token (no Authorization
        // header from AuthInterceptor), is final: refreshing again would only nest another blocking
        // refresh.
        if (response.request.url.encodedPath.endsWith("/login/refresh") || response.request.header("Authorization") == null) {
            return null
        }
        val result = authenticator.refreshToken()
        if (result !is Result2.Success) {
            return null
        }
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${result.value.accessToken}")
            .build()
    }
}
