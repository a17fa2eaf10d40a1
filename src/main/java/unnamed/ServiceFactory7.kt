/*
 * Koin definition function that builds a SocketClient from the scope. The HTTP client is resolved
 * through the "OKHTTP_SOCKET" qualifier and the other four dependencies by type alone. The second
 * argument is not read.
 */
package unnamed

import org.koin.core.scope.Scope
import se.elnefen.carealot.internal.data.models.messages.SocketMessageParser

internal object ServiceFactory7 : (Scope, DiModuleFactory) -> SocketClient {
    override fun invoke(
        sf: Scope,
        it: DiModuleFactory
    ): SocketClient {
        // Each sf.get call passes no parameters. If a definition is missing, Koin throws while the
        // SocketClient is being built.
        return SocketClient(
            httpClient = sf.get(
                SocketHttpClient::class,
                stringQualifier("OKHTTP_SOCKET"),
                null
            ),
            reconnectPolicy = sf.get(
                ReconnectPolicy::class,
                null,
                null
            ),
            connectivityChecker = sf.get(
                NetworkConnectivityChecker::class,
                null,
                null
            ),
            messageParser = sf.get(
                SocketMessageParser::class,
                null,
                null
            ),
            api = sf.get(
                BackendApi::class,
                null,
                null
            )
        )
    }
}
