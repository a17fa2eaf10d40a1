/*
 * Measures the phases of one HTTP call (DNS lookup, connect, TLS handshake, response headers and
 * response body) and passes them as a ResourceTiming, keyed by the request, to the monitor
 * registered for the SDK core. Each phase-start callback first tells that monitor to wait for
 * timing on this key and then records System.nanoTime(). Each matching end callback records the
 * end time. Timings are reported when the call ends or fails, or when response headers arrive with
 * status 400 or above. Factory builds one listener per call, or returns a shared no-op listener
 * when no SDK instance is available.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import com.datadog.android.api.InternalLogger
import okhttp3.Response

internal class RequestTimingListener(
    val sdkCore: SdkCore,
    val key: String,
) : EventListener5() {

    /**
     * Base for every reported offset; it is set in callStart.
     */
    private var callStart: Long = 0

    /**
     * A start field left at zero means the phase never began, and reportTimings turns that phase
     * into (0, 0).
     */
    private var dnsStart: Long = 0
    private var dnsEnd: Long = 0

    private var connectStart: Long = 0
    private var connectEnd: Long = 0

    private var secureConnectStart: Long = 0
    private var secureConnectEnd: Long = 0

    private var headersStart: Long = 0
    private var headersEnd: Long = 0

    private var bodyStart: Long = 0
    private var bodyEnd: Long = 0

    override fun callEnd(call: RequestCall) {
        super.callEnd(call)
        reportTimings()
    }

    override fun callFailed(call: RequestCall, ioe: IOException) {
        super.callFailed(call, ioe)
        reportTimings()
    }

    override fun dnsStart(call: RequestCall, domainName: String) {
        super.dnsStart(call, domainName)
        sendWaitForTiming()
        dnsStart = System.nanoTime()
    }

    override fun dnsEnd(call: RequestCall, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsEnd = System.nanoTime()
    }

    override fun connectStart(call: Exchange, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        sendWaitForTiming()
        connectStart = System.nanoTime()
    }

    override fun connectEnd(call: Exchange, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectEnd = System.nanoTime()
    }

    override fun secureConnectEnd(call: Exchange, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        secureConnectEnd = System.nanoTime()
    }

    override fun responseBodyEnd(call: Exchange, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        bodyEnd = System.nanoTime()
    }

    override fun callStart(call: RequestCall) {
        super.callStart(call)
        sendWaitForTiming()
        callStart = System.nanoTime()
    }

    override fun secureConnectStart(call: Exchange) {
        super.secureConnectStart(call)
        sendWaitForTiming()
        secureConnectStart = System.nanoTime()
    }

    override fun responseHeadersStart(call: Exchange) {
        super.responseHeadersStart(call)
        sendWaitForTiming()
        headersStart = System.nanoTime()
    }

    override fun responseHeadersEnd(call: Exchange, response: Response) {
        super.responseHeadersEnd(call, response)
        headersEnd = System.nanoTime()
        // Error responses are reported as soon as their headers arrive, without waiting for the
        // body phase.
        if (response.code >= 400) { // reporting timing for client/server error
            reportTimings()
        }
    }

    override fun responseBodyStart(call: Exchange) {
        super.responseBodyStart(call)
        sendWaitForTiming()
        bodyStart = System.nanoTime()
    }

    // Phase offsets are relative to the call start; each phase is reported as (offset, duration).
    private fun reportTimings() {
        // Example: callStart 1,000, dnsStart 1,200 and dnsEnd 1,500 give dns = (200, 300), both in
        // nanoseconds.
        val dns = if (dnsStart == 0L) {
            0L to 0L
        } else {
            (dnsStart - callStart) to (dnsEnd - dnsStart)
        }
        val connection = if (connectStart == 0L) {
            0L to 0L
        } else {
            (connectStart - callStart) to (connectEnd - connectStart)
        }
        val tls = if (secureConnectStart == 0L) {
            0L to 0L
        } else {
            (secureConnectStart - callStart) to (secureConnectEnd - secureConnectStart)
        }
        val headers = if (headersStart == 0L) {
            0L to 0L
        } else {
            (headersStart - callStart) to (headersEnd - headersStart)
        }
        val body = if (bodyStart == 0L) {
            0L to 0L
        } else {
            (bodyStart - callStart) to (bodyEnd - bodyStart)
        }
        // The pairs are flattened in the order dns, connection, tls, headers, body, each as offset
        // then duration.
        val timing = ResourceTiming(
            dns.first,
            dns.second,
            connection.first,
            connection.second,
            tls.first,
            tls.second,
            headers.first,
            headers.second,
            body.first,
            body.second
        )
        (RumMonitorRegistry.get(sdkCore) as? ResourceTimingMonitor)?.addResourceTiming(key, timing)
    }

    /**
     * If the registered monitor is not a ResourceTimingMonitor, this wait and the later report are
     * both skipped.
     */
    private fun sendWaitForTiming() {
        (RumMonitorRegistry.get(sdkCore) as? ResourceTimingMonitor)?.waitForResourceTiming(key)
    }

    internal class Factory : EventListener5.Factory {

        private val sdkHolder = LazySdkHolder(null, SdkHolderCallback.DEFAULT)

        override fun create(call: RequestCall): EventListener5 {
            // This key ties the later timing report to the resource the monitor is waiting on.
            val key = CodecUtils.getRequestKey(call.request())
            val sdkCore = sdkHolder.get()
            return if (sdkCore != null) {
                RequestTimingListener(sdkCore, key)
            } else {
                InternalLogger.UNBOUND.log(
                    InternalLogger.Level.INFO,
                    InternalLogger.Target.USER,
                    { "No SDK instance is available, skipping tracking timing information of request with url " + call.request().url + "." }
                )
                // Untracked calls get one shared listener with no overrides, so nothing is timed
                // or sent for them.
                NO_OP_LISTENER
            }
        }

        companion object {
            private val NO_OP_LISTENER = object : EventListener5() {}
        }
    }
}
