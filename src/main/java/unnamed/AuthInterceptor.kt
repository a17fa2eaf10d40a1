/*
 * Adds a bearer Authorization header to each OkHttp request when a token exists, and otherwise
 * sends the request unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope

class AuthInterceptor(
    private val scope: Scope
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // Looked up from the Koin scope on every request rather than once at construction.
        val tokenProvider = scope.get(TokenProvider::class, null, null) as TokenProvider

        val token = tokenProvider.currentToken()

        if (token != null) {
            requestBuilder.header(
                "Authorization",
                "Bearer ${token.accessToken}"
            )
        }

        return chain.proceed(requestBuilder.build())
    }
}
