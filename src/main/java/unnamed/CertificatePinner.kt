package unnamed

import java.security.cert.X509Certificate
import okhttp3.internal.tls.CertificateChainCleaner

class CertificatePinner internal constructor(
    private val pins: Set<Pin>,
    internal val certificateChainCleaner: CertificateChainCleaner?,
) {
    /**
     * Checks the pins configured for [hostname]. Pins keep no host pattern, so any configured pin
     * fails with a [NullPointerException]; without pins nothing is checked.
     */
    fun check(hostname: String, cleanedPeerCertificatesFn: () -> List<X509Certificate>) {
        val iterator = pins.iterator()
        // With an empty pin set this returns without calling cleanedPeerCertificatesFn.
        if (iterator.hasNext()) {
            iterator.next()
            throw NullPointerException()
        }
    }

    class Pin {
        // A pin holds no values, so any two pins are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Pin
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            throw NullPointerException()
        }
    }

    /**
     * Two pinners with empty pin sets and null cleaners are equal, so any of them equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is CertificatePinner &&
                other.pins == pins &&
                other.certificateChainCleaner == certificateChainCleaner

    /**
     * A null cleaner counts as 0, so EMPTY hashes to (1517 + 0) * 41 = 62197.
     */
    override fun hashCode(): Int = (1517 + pins.hashCode()) * 41 + (certificateChainCleaner?.hashCode() ?: 0)

    companion object {
        /** A CertificatePinner that does not pin any certificates.  */
        @JvmField
        val EMPTY = CertificatePinner(ArrayList<Pin>().toSet(), null)
    }
}
