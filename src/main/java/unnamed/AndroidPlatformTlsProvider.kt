/*
 * Sends TLS work on Android to the first socket adapter that claims a given socket, and answers
 * cleartext-policy and chain-cleaner queries from platform APIs. The adapter list is fixed when
 * the provider is built. selectProtocol and configureTls scan it in order, so an earlier adapter
 * wins when several match, and both do nothing when none matches.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatformTlsProvider : PlatformTlsProvider() {
    /**
     * Unsupported adapters are dropped here, so the first entry is only present on Android at API
     * 29 or newer.
     */
    val platformProviders =
        listOfNotNull<TlsSocketAdapter>(
            if (PlatformTlsProvider.isAndroid() && Build.VERSION.SDK_INT >= 29) AndroidSocketAdapter() else null,
            SocketAdapterDelegate(ProviderSocketAdapter.factory),
            SocketAdapterDelegate(SecurityProviderSocketAdapter.factory),
            SocketAdapterDelegate(BcAlpnPlatform.factory),
        ).filter { it.isSupported() }

    override fun selectProtocol(sslSocket: SSLSocket): String? =
        platformProviders.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        val isSupported = PlatformTlsProvider.isAndroid() && Build.VERSION.SDK_INT >= 29
    }

    /**
     * A trust manager that X509TrustManagerExtensions rejects with IllegalArgumentException falls
     * back to the superclass cleaner.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): BaseDecoder {
        val extensions =
            try {
                X509TrustManagerExtensions(trustManager)
            } catch (_: IllegalArgumentException) {
                null
            }

        val q = extensions?.let { ExtensionsChainCleaner(trustManager, it) }
        return q ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        s: String?,
        protocols: List<Protocol>,
    ) {
        platformProviders.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTls(sslSocket, s, protocols)
    }
}
