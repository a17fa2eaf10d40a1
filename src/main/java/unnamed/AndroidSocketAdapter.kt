/*
 * Adapts an SSLSocket to the platform TLS API, which is supported only from SDK level 29. It reads
 * the ALPN-negotiated protocol and writes the requested protocol names into the socket's
 * parameters.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import java.io.IOException

import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean = Tn1.Code.I() && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // An empty protocol string becomes null, so callers see no negotiated protocol rather than a
    // blank one.
    return sslSocket.applicationProtocol?.takeIf { it != "" }
  }

  override fun V(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  @SuppressLint("NewApi")
  override fun Z(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      H7.V(sslSocket)

      val sslParameters = sslSocket.sslParameters

      // Enable ALPN.
      sslParameters.applicationProtocols = Tn1.Code.Code(protocols)
        .toTypedArray()
      // Setting the parameters back on the socket applies the new protocol list.
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // An IllegalArgumentException from setup is rethrown as an IOException, with the original
      // kept as its cause.
      throw IOException("Android internal error", e)
    }
  }
}
