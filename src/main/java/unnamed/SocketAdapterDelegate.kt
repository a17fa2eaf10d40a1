/*
 * Wraps a Factory and lazily creates the real SocketAdapter for the first SSLSocket the factory
 * matches, then forwards protocol queries and configuration to it. Before such a socket arrives,
 * forwarded calls do nothing and getSelectedProtocol returns null.
 */
package unnamed

import javax.net.ssl.SSLSocket

class SocketAdapterDelegate(val socketAdapterFactory: Factory) :
    SocketAdapter {
    var delegate: SocketAdapter? = null

    /**
     * Synchronized so concurrent first calls create at most one delegate.
     */
    @Synchronized
    fun selectAdapter(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            // Once set, the delegate is returned for every later socket, including ones the
            // factory would not match.
            delegate = socketAdapterFactory.create(sslSocket)
        }

        return delegate
    }

    /**
     * Always true; per-socket matching is left to matchesSocket.
     */
    override fun isSupported(): Boolean = true

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        selectAdapter(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        selectAdapter(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    interface Factory {
        fun create(sslSocket: SSLSocket): SocketAdapter

        fun matchesSocket(sslSocket: SSLSocket): Boolean
    }
}
