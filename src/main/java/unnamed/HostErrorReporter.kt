/*
 * Logs host errors to the Datadog internal logger at ERROR level for maintainers, with the message
 * built lazily. onHost does nothing.
 */
package unnamed

import com.datadog.android.api.InternalLogger

class HostErrorReporter(val internalLogger: InternalLogger) : HostErrorHandler {
    override fun reportHostError(host: String, throwable: Throwable) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER,
            { "Kronos onError @host:$host" },
            throwable
        )
    }

    override fun onHost(host: String) {}
}
