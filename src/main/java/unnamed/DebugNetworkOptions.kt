package unnamed

import okhttp3.OkHttpClient

/** The debug network options bound as DEBUG_NETWORK_OPTIONS: they apply themselves to the client being built. */
interface DebugNetworkOptions {
    fun applyTo(builder: OkHttpClient.Builder)
}
