package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.max
import kotlin.math.min
import okhttp3.Request

/**
 * Given a request and a cached response, this figures out whether to use the cached response, or
 * whether to connect to the network.
 */
class CacheStrategy internal constructor(
    /** The request to send on the network, or null if this call doesn't use the network. */
    val networkRequest: Request?,
    /** The cached response to return or validate; or null if this call doesn't use a cache. */
    val cacheResponse: CacheResponse?
) {

    /** Computes a [CacheStrategy] from a request and an optional cached response. */
    class CacheStrategyFactory internal constructor(
        private val request: Request,
        private val cacheResponse: CacheResponse?,
    ) {
        /**
         * -1 means no usable Age header, either absent or not a non-negative integer.
         */
        private var ageSeconds = -1
        private var sentRequestMillis: Long = 0L
        private var receivedResponseMillis: Long = 0L
        private var servedDate: Date? = null
        /**
         * The raw Date text is kept so a conditional request can echo it exactly as the server
         * sent it.
         */
        private var servedDateString: String? = null
        private var expires: Date? = null
        private var lastModified: Date? = null
        private var lastModifiedString: String? = null
        private var etag: String? = null

        init {
            if (cacheResponse != null) {
                this.sentRequestMillis = cacheResponse.sentRequestAtMillis
                this.receivedResponseMillis = cacheResponse.receivedResponseAtMillis
                val headers = cacheResponse.headers
                for (i in 0 until headers.size) {
                    val fieldName = headers.name(i)
                    when {
                        fieldName.equals("Date", ignoreCase = true) -> {
                            servedDate = headers.get("Date")?.toHttpDateOrNull()
                            servedDateString = headers.value(i)
                        }

                        fieldName.equals("Expires", ignoreCase = true) -> {
                            expires = headers["Expires"]?.toHttpDateOrNull()
                        }

                        fieldName.equals("Last-Modified", ignoreCase = true) -> {
                            lastModified = headers.get("Last-Modified")?.toHttpDateOrNull()
                            lastModifiedString = headers.value(i)
                        }

                        fieldName.equals("ETag", ignoreCase = true) -> {
                            etag = headers.value(i)
                        }

                        fieldName.equals("Age", ignoreCase = true) -> {
                            ageSeconds = headers.value(i).toNonNegativeInt(-1)
                        }
                    }
                }
            }
        }

        /** Returns a strategy to use, assuming the request can use the network. */
        fun compute(): CacheStrategy {
            // No cache response; return cacheless!
            if (cacheResponse == null) {
                return CacheStrategy(request, null)
            }

            // Drop the cache response if an HTTPS request meets a response cached without TLS.
            if (request.url.isHttps && !cacheResponse.isTlsCompatible) {
                return CacheStrategy(request, null)
            }

            val responseCaching = cacheResponse.cacheControl

            // Skip the cache if the request or the cached response may not be stored.
            if (request.cacheControl.noStore || responseCaching.noStore ||
                cacheResponse.headers["Vary"] == "*"
            ) {
                // Vary * means no later request can be shown to match, so the entry is unusable.
                return CacheStrategy(request, null)
            }

            // Skip the cache if the request forbids it or is already conditional.
            val requestCaching = request.cacheControl
            // An already conditional request is sent as is, so the caller's own validator is not
            // replaced.
            if (requestCaching.noCache ||
                request.header("If-Modified-Since") != null ||
                request.header("If-None-Match") != null
            ) {
                return CacheStrategy(request, null)
            }

            // Fresh-enough test, all in milliseconds. With age 60000, min-fresh 0, lifetime 100000
            // and max-stale 0, 60000 < 100000 serves the cache.
            val ageMillis = cacheResponseAge()
            val freshMillis = computeFreshnessLifetime()

            var freshMillisField = freshMillis

            // A request max-age can only shorten the response's lifetime, never extend it.
            if (requestCaching.maxAgeSeconds != -1) {
                freshMillisField = min(freshMillis, SECONDS.toMillis(requestCaching.maxAgeSeconds.toLong()))
            }

            val minFreshMillis: Long = requestCaching.minFreshSeconds.let {
                if (it != -1) SECONDS.toMillis(it.toLong()) else 0L
            }

            val maxStaleMillis: Long = requestCaching.maxStaleSeconds.let {
                // must-revalidate cancels any staleness the request is willing to accept.
                if (!responseCaching.mustRevalidate && it != -1) {
                    SECONDS.toMillis(it.toLong())
                } else {
                    0L
                }
            }
            // A response no-cache forces revalidation even when the copy is fresh.
            if (!responseCaching.noCache &&
                ageMillis + minFreshMillis < freshMillisField + maxStaleMillis
            ) {
                return CacheStrategy(null, cacheResponse)
            }

            // Otherwise, make the request conditional on the cached ETag or date.
            val etag = this.etag
            val conditionName: String
            val conditionValue: String
            // Validator precedence is ETag, then Last-Modified, then Date. With none of them, the
            // request goes out unconditionally.
            when {
                etag != null -> {
                    conditionName = "If-None-Match"
                    conditionValue = etag
                }

                lastModified != null -> {
                    conditionName = "If-Modified-Since"
                    // lastModifiedString is assigned in the same branch as lastModified, so it is
                    // non-null here.
                    conditionValue = lastModifiedString!!
                }

                servedDate != null -> {
                    conditionName = "If-Modified-Since"
                    conditionValue = servedDateString!!
                }

                else -> return CacheStrategy(request, null) // No header condition.
            }

            val conditionalRequest = request.newBuilder()
                .header(conditionName, conditionValue)
                .build()
            // Both are kept so that a not-modified reply can be merged with the cached response.
            return CacheStrategy(conditionalRequest, cacheResponse)
        }

        /**
         * Returns the current age of the cached response in milliseconds.
         */
        private fun cacheResponseAge(): Long {
            val apparentReceivedAge: Long =
                if (servedDate != null) {
                    max(0, receivedResponseMillis - servedDate!!.time)
                } else {
                    0
                }

            val receivedAge = if (ageSeconds != -1) {
                max(apparentReceivedAge, SECONDS.toMillis(ageSeconds.toLong()))
            } else {
                apparentReceivedAge
            }
            // Example: Age 30 gives 30000, the round trip adds 2000, and 60000 ms held in the
            // cache gives 92000.
            val responseAge = receivedAge + (receivedResponseMillis - sentRequestMillis)
            // This is the time since receipt, in milliseconds.
            val residentSecs = Time.currentMillis() - receivedResponseMillis
            return responseAge + residentSecs
        }

        /**
         * Returns the number of milliseconds that the cached response stays fresh for.
         */
        private fun computeFreshnessLifetime(): Long {
            val responseCaching = cacheResponse!!.cacheControl
            // Response max-age takes precedence over Expires and the Last-Modified heuristic.
            if (responseCaching.maxAgeSeconds != -1) {
                return SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())
            }

            val expires = this.expires
            if (expires != null) {
                // Expires is measured from the server's Date, falling back to when the response
                // arrived.
                val servedMillis = if (servedDate != null) servedDate!!.time else receivedResponseMillis
                val delta = expires.time - servedMillis
                return if (delta > 0) delta else 0
            }

            if (lastModified != null && request.url.query == null) {
                // The max age of a document defaults to 10% of the
                // document's age at the time it was served. Default expiration
                // dates aren't used for URIs containing a query.
                val servedMillis = if (servedDate != null) servedDate!!.time else sentRequestMillis
                val delta = servedMillis - lastModified!!.time
                // Served 100 days after last modification gives 10 days of freshness. A negative
                // gap gives 0.
                return if (delta > 0) (delta / 10) else 0
            }

            // A lifetime of 0 makes the copy stale at once, so it is revalidated or refetched.
            return 0
        }
    }

    companion object {
        /**
         * Returns a combination of [cachedHeaders] and [networkHeaders], given a
         * network response that revalidates a cached response.
         */
        fun combine(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            // Content headers always come from the cache because the body is the cached one. Other
            // end-to-end headers come from the network when it sends them.
            val result = Headers.Builder()

            for (i in 0 until cachedHeaders.size) {
                val fieldName = cachedHeaders.name(i)
                val value = cachedHeaders.value(i)
                // 1xx warnings describe the stale copy and are removed after successful
                // revalidation.
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    continue // Drop 100-level warnings.
                }
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEndHeader(fieldName) &&
                    networkHeaders[fieldName] != null
                ) {
                    continue // The network response supplies this header.
                }

                result.add(fieldName, value)
            }

            for (i in 0 until networkHeaders.size) {
                val fieldName = networkHeaders.name(i)
                // Network hop-by-hop and content headers are not copied.
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEndHeader(fieldName)
                ) {
                    result.add(fieldName, networkHeaders.value(i))
                }
            }

            return result.build()
        }

        /**
         * Returns true if [fieldName] is an end-to-end HTTP header rather than a hop-by-hop one.
         */
        private fun isEndToEndHeader(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                    !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                    !"TE".equals(fieldName, ignoreCase = true) &&
                    !"Trailers".equals(fieldName, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Upgrade".equals(fieldName, ignoreCase = true)
    }
}
