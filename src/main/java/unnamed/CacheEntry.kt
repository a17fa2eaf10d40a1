package unnamed

import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

class CacheEntry(
    val request: Request?,
    val response: Response?,
) {
    /**
     * Holds only the cacheability rule and reads no state of CacheEntry.
     */
    object Cacheability {
        /**
         * Returns true if [request] and [response] can be cached and written to a cache.
         *
         * @param request the request to check
         * @param response the response to check
         * @return true if the [request] and [response] can be cached.
         */
        fun isCacheable(request: Request, response: Response): Boolean {
            // Only the listed codes can be cached, and every other code returns false. A no-store
            // on either the request or the response always blocks caching.
            return when (response.code) {
                HttpURLConnection.HTTP_OK, // 200
                HttpURLConnection.HTTP_GONE, // 410
                HttpURLConnection.HTTP_REQ_TOO_LONG, // 414
                HttpURLConnection.HTTP_NOT_IMPLEMENTED, // 501
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE, // 203
                HttpURLConnection.HTTP_NO_CONTENT, // 204
                // These codes can be cached unless headers forbid it.
                ->
                    !response.cacheControl.noStore && !request.cacheControl.noStore

                HttpURLConnection.HTTP_NOT_FOUND, // 404
                HttpURLConnection.HTTP_BAD_METHOD, // 405
                HttpURLConnection.HTTP_MULT_CHOICE, // 300
                HttpURLConnection.HTTP_MOVED_PERM, // 301.
                -> {
                    // These codes can be cached unless headers forbid it.
                    !response.cacheControl.noStore && !request.cacheControl.noStore
                }

                // 302 and 307 need an Expires header, a max-age other than -1, or a public or
                // private directive before no-store is checked.
                HttpURLConnection.HTTP_MOVED_TEMP, // 302.
                307,
                ->
                    when {
                        // These codes can only be cached with the right response headers.
                        // s-maxage is not checked.

                        response.header("Expires") != null ||
                            response.cacheControl.maxAgeSeconds != -1 ||
                            response.cacheControl.isPublic ||
                            response.cacheControl.isPrivate
                        ->
                            // These codes can be cached unless headers forbid it.
                            !response.cacheControl.noStore && !request.cacheControl.noStore

                        else -> false
                    }

                // 308 is treated like 301, so only the no-store check applies.
                308 -> {
                    !response.cacheControl.noStore && !request.cacheControl.noStore
                }
                // All other codes cannot be cached.
                else -> false
            }
        }
    }
}
