/*
 * Never retries: returning null passes each authentication challenge response to the caller
 * unchanged.
 */
package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class NullResponseInterceptor : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }
}
