package unnamed

import java.io.IOException

enum class Protocol(
    val value: String,
) {
    HTTP_1_0("http/1.0"),

    HTTP_1_1("http/1.1"),

    SPDY_3("spdy/3.1"),

    HTTP_2("h2"),

    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),

    QUIC("quic"),

    ;

    /**
     * Returns the identifier itself, for example "h2" for HTTP_2, not the constant name.
     */
    override fun toString(): String = value
    /**
     * parse is the exact, case-sensitive reverse of value, and any other string throws
     * IOException.
     */
    companion object {
        /**
         * Returns the protocol identified by `protocol`.
         *
         * @throws IOException if `protocol` is unknown.
         * @param protocol The string representation of the protocol.
         */
        @Throws(IOException::class)
        fun parse(protocol: String): Protocol =
            when (protocol) {
                "http/1.0" -> HTTP_1_0
                "http/1.1" -> HTTP_1_1
                "h2_prior_knowledge" -> H2_PRIOR_KNOWLEDGE
                "h2" -> HTTP_2
                "spdy/3.1" -> SPDY_3
                "quic" -> QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
    }
}
