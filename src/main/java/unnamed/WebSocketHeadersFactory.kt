package unnamed

/** Builds the request used for opening the WebSocket */
object WebSocketHeadersFactory {

    /**
     * The request always has the protocol header, even with an empty value, so the server sees it
     * either way.
     */
    operator fun invoke(deps: DependencyContainer): HttpRequest {
        val builder = okhttp3.Request.Builder()
        val client = deps.resolve<CarealotImpl>()
        with(client.preferences.value) {
        }
        // The socket URL is the configured endpoint.
        builder.url(client.config.endpoint)

        var token = deps.resolve<TokenProvider>().token()
        // The token is sent as the WebSocket protocol, empty when there is none
        val bearer = token?.accessToken
        val protocol = bearer ?: ""
        builder.header("sec-websocket-protocol", protocol)
        return builder.build()
    }

}
