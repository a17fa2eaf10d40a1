package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RouteDatabase
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    call: RealCall,
    private val eventListener: EventListener,
) {
    private val call: Call = call
    private var proxies: List<Proxy> = emptyList()
    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    private val postponedRoutes = ArrayList<Route>()

    private var nextProxyIndex: Int = 0

    init {
        reset(address.url, address.proxy)
    }

    /**
     * An explicit proxy is used alone. A URI without a host, or a selector returning null or an
     * empty list, falls back to a direct connection.
     */
    private fun reset(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // If the user specifies a proxy, try that and only that.
            if (proxy != null) return listOf(proxy)

            // If the URI lacks a host (tel: for example), don't go to network.
            val uri = url.toUri()
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

            // Try each of the ProxySelector choices until one connection succeeds.
            val proxiesOrNull = address.proxySelector.select(uri)
            val proxyList = proxiesOrNull?.takeIf(Collection<*>::isNotEmpty)?.toImmutableList()
                ?: return immutableListOf(Proxy.NO_PROXY)

            return proxyList
        }

        /** State for negotiating the next proxy to use. */
        proxies = selectProxies()
        // Proxy iteration starts again from the first entry.
        nextProxyIndex = 0
    }

    /**
     * True while untried proxies remain or postponed routes are still waiting.
     */
    fun hasNext(): Boolean = nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()

    class Selection(routes: ArrayList<Route>) {
        private val routes: List<Route> = routes
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean = nextRouteIndex < routes.size
    }
}
