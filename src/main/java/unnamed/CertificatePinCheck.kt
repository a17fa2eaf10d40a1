package unnamed

import java.security.cert.Certificate

@Suppress("unused")
internal class CertificatePinCheck(
    private val pinnerHolder: CertificatePinner,
    private val certificateSource: CertificateSource,
    private val address: Address,
) : () -> List<Certificate> {
    /**
     * Requires certificateChainCleaner to be set. Cleans the peer chain against the address host.
     */
    override fun invoke(): List<Certificate> = with(pinnerHolder) {
        return@with certificateChainCleaner!!.parseList(
            certificates = certificateSource.peerCertificates(),
            host = address.url.host)
    }
}
