/*
 * Unsubscribes from push: fetches an auth token from the subscription API, sends it to
 * unsubscribe, and logs the result.
 */
package unnamed

import se.elnefen.carealot.internal.push.PushManager

class PushUnsubscribeCoroutine(
    private val service: PushManager,
) {
    suspend fun run() {
        val subscriptionApi = service.subscriptionLazy.value
        val authToken = subscriptionApi.tokenProvider.getToken()
        val result = subscriptionApi.accountApi.unsubscribe(authToken)
        // A failure is only logged; run returns normally either way.
        when(result) {
            is Result2.Failure -> CUtils.logWarning("Failed to unsubscribe from push service")
            is Result2.Success -> CUtils.info("Successfully unsubscribed from push service")
        }
    }
}
