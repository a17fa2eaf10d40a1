/*
 * Runs as a function that cleans the handshake's peer certificate chain for the address's host,
 * using the chain cleaner held by the certificate pinner.
 */
package unnamed

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.Handshake

@Suppress("unused")
internal class CertificatePinCheck(
    private val pinnerHolder: CertificatePinner,
    private val certificateSource: Handshake,
    private val address: Address,
) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> = with(pinnerHolder) {
        // The non-null assertion throws NullPointerException if the pinner has no chain cleaner.
        return@with certificateChainCleaner!!.clean(
            chain = certificateSource.peerCertificates,
            hostname = address.url.host)
    }
}
