/*
 * Names TLS and SSL protocol versions by their standard Java names, and maps such a name back to
 * its constant.
 */
package unnamed

enum class TlsVersion(val javaName: String) {
    TLS_1_3("TLSv1.3"),

    TLS_1_2("TLSv1.2"),

    TLS_1_1("TLSv1.1"),

    TLS_1_0("TLSv1"),

    SSL_3_0("SSLv3"),

    ;

    companion object {
        /**
         * The match is exact: any other spelling, including a different case, throws
         * IllegalArgumentException.
         */
        fun fromJavaName(javaName: String): TlsVersion {
            return when (javaName) {
                "TLSv1.3" -> TLS_1_3
                "TLSv1.2" -> TLS_1_2
                "TLSv1.1" -> TLS_1_1
                "TLSv1" -> TLS_1_0
                "SSLv3" -> SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }
    }
}
