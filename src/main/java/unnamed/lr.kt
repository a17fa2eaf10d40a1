/*
 * Adapts a BCSSLSocket for application protocol negotiation. It matches only BCSSLSocket
 * instances, writes the requested protocol list into the socket's parameters, and reads back the
 * negotiated protocol. The companion's Code_4 factory accepts a socket only when kr.Code.Code() is
 * true and the socket is a BCSSLSocket.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for Bouncy Castle ALPN support.
 */
class lr : NP1 {

    override fun Code(): Boolean = kr.Z

    override fun V(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun I(sslSocket: SSLSocket): String? {
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // A null or empty protocol both return null.
        return if (protocol.isNullOrEmpty()) {
            null
        } else {
            protocol
        }
    }

    override fun Z(sslSocket: SSLSocket, hostname: String?, protocols: List<Hv1>) {
        // Sockets of other types are left unchanged.
        if (V(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val parameters = socket.parameters
            parameters.setApplicationProtocols(Tn1.Code.Code(protocols).toTypedArray())
            socket.parameters = parameters
        }
    }

    companion object {
        @JvmField
        val Code_4: BZ.Code = object : BZ.Code {

            override fun V(sslSocket: SSLSocket): Boolean = kr.Code.Code() && sslSocket is BCSSLSocket

            override fun I(sslSocket: SSLSocket): NP1 = lr()
        }
    }
}
