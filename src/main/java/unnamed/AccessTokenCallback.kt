@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ProfileInformationCache
import com.facebook.internal.Utility

/**
 * Passes the JSON body of a successful response to [callback] after caching it under
 * [accessToken]; passes the error of a failed response to [callback].
 */
class AccessTokenCallback(
    private val callback: Utility.GraphMeRequestWithCacheCallback,
    private val accessToken: String
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val responseError = response.error
        if (responseError != null) {
            callback.onFailure(responseError.exception)
        } else {
            // A successful response without a body throws instead of reaching the callback.
            val body = response.jsonObject ?: throw IllegalStateException("Required value was null.")
            // The body is cached before onSuccess, overwriting any earlier entry for the same
            // token.
            ProfileInformationCache.putProfileInformation(accessToken, body)
            callback.onSuccess(body)
        }
    }
}
