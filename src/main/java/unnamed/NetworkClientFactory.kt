/*
 * Koin factory function that builds the HTTP client. It takes named interceptors from the scope,
 * lets the debug network options adjust the builder, then sets the timeouts and the retry
 * settings.
 */
package unnamed

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal class NetworkClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    companion object {
        val instance = NetworkClientFactory()
    }

    override fun invoke(scope: Scope, args: ParametersHolder): OkHttpClient = OkHttpClient(okhttp3.OkHttpClient.Builder().apply {
        add(interceptor = scope.get(qualifier = named("USER_AGENT_INTERCEPTOR")))
        add(interceptor = scope.get(qualifier = named("LOGGING_INTERCEPTOR")))
        add(interceptor = scope.get(qualifier = named("LANGUAGE_HEADER_INTERCEPTOR")))
        // The debug options run after the user agent, logging and language interceptors and before
        // the authorization interceptor, so anything they add sits between them.
        scope.get<DebugNetworkOptions>(qualifier = named("DEBUG_NETWORK_OPTIONS")).configure(this)
        add(interceptor = scope.get(qualifier = named("AUTHORIZATION_INTERCEPTOR")))

        val unit = TimeUnit.SECONDS
        // The connect timeout is 60 seconds, the read timeout 300 seconds, and the retry interval
        // below is 30 seconds.
        connectTimeout = checkDuration("timeout", unit, 60L)
        readTimeout = checkDuration("timeout", unit, 300L)

        retryEnabled = true
        interval = checkDuration("interval", unit, 30L)
    })
}
