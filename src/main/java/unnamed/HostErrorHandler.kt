package unnamed

/**
 * Told about each host a clock sync goes to, and about a host that failed.
 */
interface HostErrorHandler {
    fun reportHostError(host: String, throwable: Throwable)

    fun onHost(host: String)
}
