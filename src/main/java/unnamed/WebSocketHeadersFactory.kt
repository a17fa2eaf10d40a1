package unnamed

import okhttp3.Request
import org.koin.core.scope.Scope

/** Builds the request used for opening the WebSocket */
object WebSocketHeadersFactory {

    /**
     * The request always has the protocol header, even with an empty value, so the server sees it
     * either way.
     */
    operator fun invoke(deps: Scope): Request {
        val builder = okhttp3.Request.Builder()
        val client = deps.get<CarealotImpl>()
        with(client.preferences.value) {
        }
        // The socket URL is the notifications endpoint of the configuration the SDK was last
        // initialised with (the instance keeps the one it was first built with).
        builder.url(deps.get<CarealotConfig>().notificationsUrl)

        var token = deps.get<TokenProvider>().token()
        // The token is sent as the WebSocket protocol, empty when there is none
        val bearer = token?.accessToken
        val protocol = bearer ?: ""
        builder.header("sec-websocket-protocol", protocol)
        return builder.build()
    }

}
