package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The chat SDK's HTTP authenticator (built by SingleInstanceProvider): when a request comes back
 * 401, it refreshes the session token through the CarealotAuthenticator and repeats the request
 * with the new access token. A failed refresh gives no request, so the 401 reaches the caller.
 */
class TokenRefreshAuthenticator(
    private val authenticator: CarealotAuthenticator,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val result = authenticator.refreshToken()
        if (result !is Result2.Success) {
            return null
        }
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${result.value.accessToken}")
            .build()
    }
}
