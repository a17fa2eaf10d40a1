package unnamed

import javax.net.ssl.SSLSocket

/** One way of reading and setting a TLS socket's protocols (SocketAdapterDelegate forwards to one). */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
