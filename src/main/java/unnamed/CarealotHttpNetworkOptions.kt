package unnamed

import okhttp3.EventListener
import okhttp3.Interceptor

/**
 * What the chat SDK's HTTP client is built with: its interceptors, its network interceptors and
 * its event listener factory.
 */
data class CarealotHttpNetworkOptions(
    val interceptors: Set<Interceptor>,
    val networkInterceptors: Set<Interceptor>,
    val eventListenerFactory: EventListener.Factory,
)
