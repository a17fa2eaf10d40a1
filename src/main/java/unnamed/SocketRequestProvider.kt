package unnamed

import okhttp3.Request

/**
 * Builds the request that opens the chat socket, anew for each connection so that it carries the
 * current access token.
 */
typealias SocketRequestProvider = () -> Request
