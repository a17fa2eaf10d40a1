/*
 * Supplies a host's certificate chain as X509 certificates: the pinner cleaner's result when there
 * is a cleaner and it returns a list, otherwise the given list; a non-X509 entry throws
 * ClassCastException.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

internal class CleanedCertificatesProvider(
    private val trustHolder: CertificatePinner,
    private val certificates: List<Certificate>,
    private val hostname: String
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        val chainCleaner = trustHolder.certificateChainCleaner
        val cleanedCerts = chainCleaner?.clean(certificates, hostname)
        return cleanedCerts?.map {
            it as X509Certificate
        } ?: certificates.map { it as X509Certificate }
    }
}
